/*
 * Tests the two ways of setting a wallpaper, from the photo viewer's menu and from a long press in
 * the gallery grid, and what happens when the system's change report comes with or without a
 * request. Each test opens its screen through GalleryTest helpers, then checks the progress
 * dialog, the bitmap stored by Robolectric's WallpaperManager shadow and the toasts shown.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * The shadow keeps the bitmap set for the system flag; it is null until one has been set.
     */
    private static Bitmap wallpaper(Activity screen) {
        return shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** The system's part: it reports the change. */
    private static void systemReportsTheChange(Activity screen) {
        // Idling afterwards lets the broadcast reach its receiver before the caller asserts
        // anything.
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idle();
    }

    /** Waits for the photo of that width, then checks that the report closes the dialog once. */
    private static void confirmsOnce(GalleryActivity screen, int width) throws Exception {
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        // The bitmap is not set when the click returns, so this polls until the shadow holds one.
        Screens.waitUntil(() -> wallpaper(screen) != null);
        assertEquals(width, wallpaper(screen).getWidth());
        // No toast yet: the success toast must come from the change report, not from storing the
        // bitmap.
        assertEquals(0, ShadowToast.shownToastCount());

        systemReportsTheChange(screen);
        assertEquals(screen.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(progress.isShowing());
        assertFalse(screen.settingWallpaper);
        // A second report after the flag has cleared must add no toast, so the count stays at 1.
        systemReportsTheChange(screen);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theViewerSetsTheShownPhoto() throws Exception {
        PhotoViewerActivity viewer = GalleryTest.openPhoto(GalleryTest.openGallery(0), 2);
        shadowOf(viewer).clickMenuItem(R.id.set_wallpaper);
        confirmsOnce(viewer, 160);
    }

    @Test
    public void aLongPressSetsThatPhoto() throws Exception {
        GalleryActivity gallery = (GalleryActivity)GalleryTest.openGallery(5);
        GridView grid = (GridView)gallery.findViewById(R.id.gridview);
        // The listener is called directly with position 1 and id 1 rather than through a simulated
        // touch.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);
        confirmsOnce(gallery, 200);
    }

    @Test
    public void aChangeNobodyAskedForShowsNoToast() {
        systemReportsTheChange(GalleryTest.openGallery(0));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aPhotoThatCannotBeReadClosesTheDialog() throws Exception {
        PhotoViewerActivity viewer = GalleryTest.openPhoto(GalleryTest.openGallery(0), 0);
        viewer.setWallpaper("missing.png");
        // The flag is polled instead of the bitmap, because an unreadable file never yields one.
        Screens.waitUntil(() -> !viewer.settingWallpaper);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
