package com.google.android.gms.ads;

/**
 * Stand-in for the ads service's banner size: a width and a height in dp, and the two fixed
 * sizes the app uses.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
