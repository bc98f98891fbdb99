/*
 * Launches MainActivity as a launcher start would and checks that it opens on the gallery with the
 * action bar showing. It then draws the whole window into a bitmap and saves it as a PNG.
 */
package app;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.activities.MainActivity;
import app.fragments.GalleryFragment;

/**
 * The start: launches MainActivity as the launcher does and writes what it shows to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void opensOnTheGallery() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_container) instanceof GalleryFragment);
		assertTrue(activity.getSupportActionBar().isShowing());

		// Native graphics mode makes draw() produce real pixels; the decor view has its size after
		// setup(), and that size sets the bitmap's.
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// FileOutputStream throws if the target directory does not exist; PNG is lossless, so the
		// quality of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
