package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class, which the
 * SDK 35 runtime lacks. Nothing uses its members.
 */
public final class WallpaperDescription {
}
