/*
 * Hosts the gallery in one fragment container and pushes the preview and success screens over it
 * on the back stack, while a separate pair view shows the chosen top and bottom wallpapers. A
 * gallery tap reaches onPairChosen, which stores both indexes and pushes the preview. The
 * preview's share, full-screen and set-wallpaper actions then read those stored indexes. Setting
 * the wallpaper decodes on a worker thread, then returns to the main thread to close the wait
 * dialog and, if it worked, push the success screen. Menu items open the consent and rate dialogs,
 * and a consent withdrawal is kept in shared preferences.
 */
package app.activities;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import java.io.IOException;
import java.util.ArrayList;

import app.data.ImageSize;
import app.dialogs.GdprConsentDialog;
import app.dialogs.RateDialogFragment;
import app.dialogs.WaitDialogFragment;
import app.fragments.GalleryFragment;
import app.fragments.PreviewFragment;
import app.fragments.SuccessFragment;
import app.listeners.ConsentListener;
import app.listeners.PairListener;
import app.listeners.PreviewActionListener;

/**
 * The launcher activity: it opens on the gallery and joins the app's fragments and dialogs.
 */
public class MainActivity extends AppCompatActivity
		implements PairListener, PreviewActionListener, ConsentListener {
	public static final String CONSENT_PREFERENCES = "consent";
	public static final String CONSENT_WITHDRAWN = "consent_withdrawn";

	private View pair;
	private View container;
	/**
	 * Wallpaper indexes of the pair last chosen in the gallery; shareImage and setAsWallpaper read
	 * them, and both stay 0 until onPairChosen runs.
	 */
	private int topIndex;
	private int bottomIndex;
	/**
	 * Kept in a field so the main-thread callback posted by the worker thread dismisses the same
	 * dialog that was shown.
	 */
	private WaitDialogFragment waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		pair = findViewById(R.id.pair);
		container = findViewById(R.id.fragment_container);
		// On recreation the fragment manager restores its fragments itself, so adding the gallery
		// again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, new GalleryFragment()).commit();
		}
		// The pair shows while a preview, or its success screen, stands over the gallery.
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				boolean previewing = getSupportFragmentManager().getBackStackEntryCount() > 0;
				pair.setVisibility(previewing ? View.VISIBLE : View.GONE);
				// Also clears the GONE left by openFullScreen, so going back from a full-screen
				// preview shows the container again.
				container.setVisibility(View.VISIBLE);
			}
		});
		// a tap on the pair brings back what full screen hid
		pair.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				container.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_gdpr) {
			new GdprConsentDialog().show(getSupportFragmentManager(), "gdpr");
		} else if (item.getItemId() == R.id.menu_rate) {
			new RateDialogFragment().show(getSupportFragmentManager(), "rate");
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Added to the back stack so Back pops the screen and the gallery returns; each push raises
	 * the entry count that makes the pair visible.
	 */
	private void showOverGallery(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
	}

	@Override
	public void onPairChosen(int topNewIndex, int bottomNewIndex) {
		topIndex = topNewIndex;
		bottomIndex = bottomNewIndex;
		((ImageView) findViewById(R.id.pair_top)).setImageResource(ImageSize.getResId(this, topIndex));
		((ImageView) findViewById(R.id.pair_bottom)).setImageResource(ImageSize.getResId(this, bottomIndex));
		// The pair images are set before the preview is pushed, so they are in place when the
		// back-stack listener shows the pair.
		showOverGallery(new PreviewFragment());
	}

	private Uri uriOf(int index) {
		return Uri.parse("android.resource://" + getPackageName() + "/" + ImageSize.getResId(this, index));
	}

	@Override
	public void shareImage() {
		ArrayList<Uri> images = new ArrayList<>();
		images.add(uriOf(topIndex));
		images.add(uriOf(bottomIndex));
		Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
				.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
		startActivity(Intent.createChooser(share, getString(R.string.share)));
	}

	@Override
	public void openFullScreen() {
		container.setVisibility(View.GONE);
	}

	@Override
	public void setAsWallpaper() {
		waitDialog = new WaitDialogFragment();
		waitDialog.show(getSupportFragmentManager(), "wait");
		new Thread(new Runnable() {
			@Override
			public void run() {
				WallpaperManager manager = WallpaperManager.getInstance(MainActivity.this);
				// Decoding runs off the main thread; on releases below N only this top bitmap is
				// decoded and set.
				Bitmap top = BitmapFactory.decodeResource(getResources(), ImageSize.getResId(MainActivity.this, topIndex));
				boolean set = false;
				try {
					// below Android 7.0 there is no lock-screen wallpaper of its own
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						Bitmap bottom = BitmapFactory.decodeResource(getResources(), ImageSize.getResId(MainActivity.this, bottomIndex));
						// Top goes to the home screen and bottom to the lock screen; the null crop
						// hint uses the whole bitmap and true allows it to be backed up.
						manager.setBitmap(top, null, true, WallpaperManager.FLAG_SYSTEM);
						manager.setBitmap(bottom, null, true, WallpaperManager.FLAG_LOCK);
					} else {
						manager.setBitmap(top);
					}
					set = true;
				} catch (IOException e) {
					// the preview stays
				}
				// A final copy is needed because the inner Runnable can only capture effectively
				// final locals, and set is reassigned.
				final boolean success = set;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						waitDialog.dismissDialog();
						// After an IOException the dialog still closes and no success screen is
						// pushed.
						if (success) showOverGallery(new SuccessFragment());
					}
				});
			}
		}).start();
	}

	@Override
	public void onWithdrawConsent() {
		getSharedPreferences(CONSENT_PREFERENCES, MODE_PRIVATE).edit()
				.putBoolean(CONSENT_WITHDRAWN, true).apply();
	}
}
