/*
 * Drives MainActivity under Robolectric through each user job: browsing the gallery, previewing a
 * pair, sharing, full screen, setting the wallpaper, the ad banners, and the consent and rate
 * dialogs. Each test starts from a freshly set-up activity and clicks views or menu items. It then
 * idles the main looper so fragment transactions, posted runnables and dialog actions finish
 * before the assertions. Row 3 is used throughout, which maps to wallpapers 6 and 7.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.activities.MainActivity;
import app.data.ImageSize;
import app.data.helpers.RatingHelper;
import app.fragments.GalleryFragment;
import app.fragments.PreviewFragment;
import app.fragments.SuccessFragment;

/**
 * The jobs, run through MainActivity as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs create, start, resume and visible, so the gallery fragment is attached
		// before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		// Runs everything queued on the main looper, including fragment transactions, since
		// commit() does not apply them at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int shown(View parent, int imageId) {
		// Reads the resource id the view's drawable was created from, so assertions can compare
		// against R.drawable ids.
		return shadowOf(((ImageView) parent.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	private View row(int position) {
		RecyclerView images = activity.findViewById(R.id.rv_images);
		// The gallery holds 25 rows, that is wallpapers 0 to 49 in pairs.
		assertEquals(25, images.getAdapter().getItemCount());
		images.scrollToPosition(position);
		// Without a measure and layout the RecyclerView binds no rows and
		// findViewHolderForAdapterPosition returns null; scrolling first brings the requested row
		// among those laid out.
		images.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		images.layout(0, 0, 320, 470);
		return images.findViewHolderForAdapterPosition(position).itemView;
	}

	private Object shownFragment() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private void click(int viewId) {
		activity.findViewById(viewId).performClick();
		idle();
	}

	private void preview(int position) {
		row(position).performClick();
		idle();
	}

	private AdView banner(int containerId) {
		return (AdView) ((ViewGroup) activity.findViewById(containerId)).getChildAt(0);
	}

	private AlertDialog openDialog(int menuItemId) {
		// Menu items open DialogFragments, which show only after the looper idles; the latest
		// dialog is then the one just opened.
		shadowOf(activity).clickMenuItem(menuItemId);
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private float storedRating() {
		return activity.getSharedPreferences(RatingHelper.PREFERENCES, 0).getFloat(RatingHelper.RATING, 0f);
	}

	@Test
	public void imageSizeFollowsTheImageBoundsAtScreenWidth() {
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		// The test expects wallpaper 49 to have a 4:3 width-to-height ratio, so its height at
		// screen width is three quarters of that width.
		assertEquals(width * 3 / 4, ImageSize.getSize(activity, 49));
	}

	@Test
	public void galleryRowShowsItsPair() {
		View row = row(3);
		assertEquals(R.drawable.wallpaper_6, shown(row, R.id.row_top));
		assertEquals(R.drawable.wallpaper_7, shown(row, R.id.row_bottom));
		// The row's laid-out height must match the height computed from the image bounds at screen
		// width.
		assertEquals(ImageSize.getSize(activity, 7), row.findViewById(R.id.row_bottom).getHeight());
		row.performClick();
		idle();
		assertEquals(R.drawable.wallpaper_6, shown(activity.findViewById(R.id.pair), R.id.pair_top));
		assertEquals(R.drawable.wallpaper_7, shown(activity.findViewById(R.id.pair), R.id.pair_bottom));
	}

	@Test
	public void previewStandsOverThePairAndBackReturnsToTheGallery() {
		preview(3);
		assertTrue(shownFragment() instanceof PreviewFragment);
		assertTrue(activity.findViewById(R.id.pair).isShown());
		assertTrue(activity.findViewById(R.id.btnShareImgPF).isShown());
		// Popping the only back-stack entry returns to the gallery, and the listener hides the
		// pair.
		activity.onBackPressed();
		idle();
		assertTrue(shownFragment() instanceof GalleryFragment);
		assertFalse(activity.findViewById(R.id.pair).isShown());
	}

	@Test
	public void shareSendsBothImagesOfThePair() {
		preview(3);
		click(R.id.btnShareImgPF);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
		assertEquals("image/png", share.getType());
		// Expected URIs carry the numeric drawable ids, the same form MainActivity builds.
		String images = "android.resource://" + activity.getPackageName() + "/";
		assertEquals(Arrays.asList(Uri.parse(images + R.drawable.wallpaper_6), Uri.parse(images + R.drawable.wallpaper_7)),
				share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void fullScreenHidesTheButtonsUntilThePairIsTapped() {
		preview(3);
		click(R.id.btnFullScreenPF);
		assertFalse(activity.findViewById(R.id.btnSetPF).isShown());
		assertFalse(activity.findViewById(R.id.PWF_ad_container).isShown());
		click(R.id.pair);
		assertTrue(activity.findViewById(R.id.btnSetPF).isShown());
	}

	@Test
	public void setAsWallpaperSetsTopOnHomeAndBottomOnLockThenShowsSuccess() {
		preview(3);
		click(R.id.btnSetPF);
		// The wallpaper is set on a worker thread, so the test keeps idling until the success
		// fragment appears or ten seconds pass.
		long end = System.currentTimeMillis() + 10000;
		while (!(shownFragment() instanceof SuccessFragment) && System.currentTimeMillis() < end) idle();
		assertTrue(shownFragment() instanceof SuccessFragment);
		// The latest dialog is the wait dialog, which must be closed once the wallpaper is set.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		WallpaperManager manager = WallpaperManager.getInstance(activity);
		assertEquals(R.drawable.wallpaper_6, shadowOf(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)).getCreatedFromResId());
		assertEquals(R.drawable.wallpaper_7, shadowOf(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)).getCreatedFromResId());
		AdView banner = banner(R.id.bannerAdmobSuccessContainer);
		assertEquals(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
	}

	@Test
	public void bannerGetsItsUnitIdAndSize() {
		preview(3);
		AdView banner = banner(R.id.PWF_ad_container);
		assertEquals("ca-app-pub-0000000000000000/1111111111", banner.getAdUnitId());
		assertEquals(AdSize.BANNER, banner.getAdSize());
		// AdView measures to zero until loadAd runs, so a positive height shows the banner was
		// loaded.
		assertTrue(banner.getHeight() > 0);
	}

	@Test
	public void gdprRowTogglesTheBoxAndOkWhichStoresTheWithdrawal() {
		AlertDialog dialog = openDialog(R.id.menu_gdpr);
		assertEquals(activity.getString(R.string.app_name) + " " + activity.getString(R.string.text_dialog_gdpr_title),
				((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		CheckBox box = dialog.findViewById(R.id.view_check_box_withdraw_consent);
		Button ok = dialog.findViewById(R.id.button_ok_withdraw_consent);
		View row = dialog.findViewById(R.id.container_check_box_withdraw_consent);
		// Box and OK start unchecked and disabled, and each tap on the row flips both together.
		assertFalse(box.isChecked() || ok.isEnabled());
		row.performClick();
		assertTrue(box.isChecked() && ok.isEnabled());
		row.performClick();
		assertFalse(box.isChecked() || ok.isEnabled());
		row.performClick();
		// Back leaves the dialog open, so OK is the way out tested here; it dismisses the dialog
		// and stores the withdrawal.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		ok.performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(activity.getSharedPreferences(MainActivity.CONSENT_PREFERENCES, 0)
				.getBoolean(MainActivity.CONSENT_WITHDRAWN, false));
	}

	@Test
	public void ratePositiveStoresFiveAndOpensTheMarketOrElseTheWebPage() {
		press(openDialog(R.id.menu_rate), DialogInterface.BUTTON_POSITIVE);
		assertEquals(5f, storedRating(), 0f);
		// With Robolectric's default of not checking for a resolving activity, the market intent
		// is started.
		assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()),
				shadowOf(activity).getNextStartedActivity().getData());

		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Registering a browser only for the web intent and turning on activity checks leaves the
		// market intent without a handler, so the second positive press falls back to the web
		// page.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		press(openDialog(R.id.menu_rate), DialogInterface.BUTTON_POSITIVE);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void rateNeutralStoresFiveAndNegativeStoresNothing() {
		AlertDialog dialog = openDialog(R.id.menu_rate);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// Negative stores nothing, so the read falls back to its 0 default.
		assertEquals(0f, storedRating(), 0f);
		dialog = openDialog(R.id.menu_rate);
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(dialog.isShowing());
		assertEquals(5f, storedRating(), 0f);
		// Neutral stores 5 but starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
