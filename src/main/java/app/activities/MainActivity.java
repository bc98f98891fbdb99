package app.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import app.fragments.GalleryFragment;
import app.listeners.ConsentListener;
import app.listeners.PairListener;
import app.listeners.PreviewActionListener;

/**
 * The launcher activity: it opens on the gallery and joins the app's fragments and dialogs.
 */
public class MainActivity extends AppCompatActivity
		implements PairListener, PreviewActionListener, ConsentListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, new GalleryFragment()).commit();
		}
	}

	@Override
	public void onPairChosen(int topNewIndex, int bottomNewIndex) {
	}

	@Override
	public void shareImage() {
	}

	@Override
	public void openFullScreen() {
	}

	@Override
	public void setAsWallpaper() {
	}

	@Override
	public void onWithdrawConsent() {
	}
}
