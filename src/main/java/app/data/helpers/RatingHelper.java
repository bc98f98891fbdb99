package app.data.helpers;

import android.content.Context;

/**
 * Keeps the rating the user gave the app in SharedPreferences.
 */
public class RatingHelper {
	public static final String PREFERENCES = "rating";
	public static final String RATING = "rating";

	public static void rate(Context context, float rating) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putFloat(RATING, rating).apply();
	}
}
