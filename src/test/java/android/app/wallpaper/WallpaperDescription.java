package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which
 * SDK 35 lacks. Empty, so that WallpaperManager loads.
 */
public class WallpaperDescription {
}
