package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activities.MainActivity;
import app.data.ImageSize;

/**
 * The jobs, run through MainActivity as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int shown(View parent, int imageId) {
		return shadowOf(((ImageView) parent.findViewById(imageId)).getDrawable()).getCreatedFromResId();
	}

	private View row(int position) {
		RecyclerView images = activity.findViewById(R.id.rv_images);
		assertEquals(25, images.getAdapter().getItemCount());
		images.scrollToPosition(position);
		images.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		images.layout(0, 0, 320, 470);
		return images.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void imageSizeFollowsTheImageBoundsAtScreenWidth() {
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		assertEquals(width * 3 / 4, ImageSize.getSize(activity, 49));
	}

	@Test
	public void galleryRowShowsItsPair() {
		View row = row(3);
		assertEquals(R.drawable.wallpaper_6, shown(row, R.id.row_top));
		assertEquals(R.drawable.wallpaper_7, shown(row, R.id.row_bottom));
		assertEquals(ImageSize.getSize(activity, 7), row.findViewById(R.id.row_bottom).getHeight());
	}
}
