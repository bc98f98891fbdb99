package app.data;

/**
 * One gallery row: the heights in pixels of its top and bottom images.
 */
public class GalleryImage {
	private final int topHeight;
	private final int bottomHeight;

	public GalleryImage(int topHeight, int bottomHeight) {
		this.topHeight = topHeight;
		this.bottomHeight = bottomHeight;
	}

	public int getTopHeight() {
		return topHeight;
	}

	public int getBottomHeight() {
		return bottomHeight;
	}
}
