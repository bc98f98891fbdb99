/*
 * Callbacks that the preview screen's three buttons call on the host activity.
 */
package app.listeners;

public interface PreviewActionListener {
	void shareImage();
	void openFullScreen();
	void setAsWallpaper();
}
