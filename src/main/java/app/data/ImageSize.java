package app.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;

import com.beautiful.wallpapers.and.hd.backgrounds.horse.R;

/**
 * Sizes of the wallpapers, which R.array.wallpapers lists in index order.
 */
public class ImageSize {

	/** The drawable of wallpaper {@code index}. */
	public static int getResId(Context context, int index) {
		TypedArray wallpapers = context.getResources().obtainTypedArray(R.array.wallpapers);
		int resId = wallpapers.getResourceId(index, 0);
		wallpapers.recycle();
		return resId;
	}

	/** The height in pixels that wallpaper {@code index} takes at the screen's width. */
	public static int getSize(Context context, int index) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), getResId(context, index), bounds);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		return screenWidth * bounds.outHeight / bounds.outWidth;
	}
}
