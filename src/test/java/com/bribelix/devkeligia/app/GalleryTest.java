/*
 * Drives the app screen by screen as a user would: openGallery taps a dashboard cell and openPhoto
 * taps a gallery cell, and each builds the activity that the tap asked for from the intent it
 * recorded. The tests check thumbnail loading and caching, the viewer's pages and swiping, the
 * shared show-or-hide of titles, and Up navigation. GestureTest and ShareTest reuse openGallery,
 * openPhoto and page to reach a live viewer.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Opens the dashboard's cell at the position the way a tap does. */
    static Activity openGallery(int position) {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        Screens.idle();
        shadowOf((GridView)dashboard.findViewById(R.id.gridview)).performItemClick(position);
        // startedBy takes the intent the tap recorded and starts the gallery it names.
        return startedBy(dashboard);
    }

    /** Opens the viewer the way a tap on the gallery's cell does. */
    static PhotoViewerActivity openPhoto(Activity gallery, int position) {
        shadowOf((GridView)gallery.findViewById(R.id.gridview)).performItemClick(position);
        return (PhotoViewerActivity)startedBy(gallery);
    }

    /** Starts the activity that the screen asked for, as the system would. */
    private static Activity startedBy(Activity screen) {
        // getNextStartedActivity hands back and removes the oldest recorded start, so each helper
        // call consumes exactly one.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        try {
            // Building the named class with the very intent passes its extras, such as
            // index_position, on; setup runs it through create, start and resume.
            Activity started = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            Screens.idle();
            return started;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded turns into a test failure.
            throw new AssertionError(e);
        }
    }

    static View page(PhotoViewerActivity viewer) {
        // getView is null for a page the pager has not made yet.
        return viewer.getCachedPage(viewer.pager.getCurrentItem()).getView();
    }

    private static ImageView thumbnail(View cell) {
        return (ImageView)cell.findViewById(R.id.thumbnail);
    }

    @Test
    public void thumbnailsArriveFromTheBackgroundAndAreThenCached() throws Exception {
        // Clearing the singleton by reflection makes the first request here a miss even when
        // earlier tests already filled the cache.
        java.lang.reflect.Field instance = ThumbnailCache.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Only create is run: the adapter is called directly, with no layout needed.
        Gallery45578 gallery = Robolectric.buildActivity(Gallery45578.class).create().get();
        GridView grid = (GridView)gallery.findViewById(R.id.gridview);
        ListAdapter adapter = grid.getAdapter();

        // A null convertView gives a fresh cell.
        ImageView first = thumbnail(adapter.getView(0, null, grid));
        assertNull(first.getDrawable());
        // While the decode runs, the cell's tag holds the asset path; ThumbnailLoadTask compares
        // it before setting the image and then clears it.
        assertEquals("Gallery45578/gallery_389217_306266_45578/photo_1.png", first.getTag());
        Screens.waitUntil(() -> first.getDrawable() != null);
        assertNull(first.getTag());
        Bitmap bitmap = ((BitmapDrawable)first.getDrawable()).getBitmap();
        // 240 x 180 scaled down to the 96px thumbnail size.
        assertEquals(96, bitmap.getWidth());
        // The scale is 96 / 240 = 0.4, so the height becomes 180 × 0.4 = 72.
        assertEquals(72, bitmap.getHeight());
        ImageView again = thumbnail(adapter.getView(0, null, grid));
        // A cached path returns the same drawable at once, so no tag is set and no callback waits.
        assertSame(first.getDrawable(), again.getDrawable());
        assertNull(again.getTag());

        // A cell recycled from photo 2 to photo 3 before either arrives shows photo 3.
        View cell = adapter.getView(1, null, grid);
        // Reusing the cell for position 2 retags it with photo 3's path, so the callback for photo
        // 2 finds another tag and leaves the cell alone.
        adapter.getView(2, cell, grid);
        Screens.waitUntil(() -> thumbnail(cell).getDrawable() != null);
        // Waiting for photo 2 as well makes sure its late callback has run before the final check.
        Screens.waitUntil(() -> thumbnail(adapter.getView(1, null, grid)).getDrawable() != null);
        // Sharing the very cached drawable of photo 3 shows that the recycled cell ended on photo
        // 3, not photo 2.
        assertSame(thumbnail(adapter.getView(2, null, grid)).getDrawable(), thumbnail(cell).getDrawable());
    }

    @Test
    public void aTappedPhotoOpensFullScreenAndSwipesToTheNext() {
        Activity gallery = openGallery(0);
        assertEquals("Harbour", gallery.getTitle().toString());
        assertEquals(gallery.getResources().getStringArray(R.array.Gallery45573_photo_index_files).length,
                ((GridView)gallery.findViewById(R.id.gridview)).getChildCount());
        PhotoViewerActivity viewer = openPhoto(gallery, 1);
        // The tapped cell's position reaches the viewer as index_position.
        assertEquals(1, viewer.getIntent().getIntExtra("index_position", -1));
        View page = page(viewer);
        assertEquals("Harbour wall", ((TextView)page.findViewById(R.id.photo_title)).getText().toString());
        assertEquals("Waves breaking along the old stone wall.",
                ((TextView)page.findViewById(R.id.photo_caption)).getText().toString());
        Bitmap photo = ((BitmapDrawable)((ImageView)page.findViewById(R.id.photo)).getDrawable()).getBitmap();
        // The full photo is decoded at its own width of 200, not cut to the 96px thumbnail size.
        assertEquals(200, photo.getWidth());

        // Idling after the jump lets the pager make and attach page 3 before it is read.
        viewer.pager.setCurrentItem(2);
        Screens.idle();
        assertEquals("Evening lights",
                ((TextView)page(viewer).findViewById(R.id.photo_title)).getText().toString());
    }

    @Test
    public void aTapOnThePhotoHidesAndShowsTheTitlesOnEveryPage() {
        PhotoViewerActivity viewer = openPhoto(openGallery(5), 0);
        assertEquals(View.VISIBLE, page(viewer).findViewById(R.id.controls).getVisibility());
        page(viewer).findViewById(R.id.photo).performClick();
        assertEquals(View.GONE, page(viewer).findViewById(R.id.controls).getVisibility());
        // Page 2, kept alive beside page 1, is hidden by the same tap.
        assertEquals(View.GONE, viewer.getCachedPage(1).getView().findViewById(R.id.controls).getVisibility());
        // Page 3 is made only now, away from page 1, and starts hidden.
        viewer.pager.setCurrentItem(2);
        Screens.idle();
        assertEquals(View.GONE, page(viewer).findViewById(R.id.controls).getVisibility());
        page(viewer).findViewById(R.id.photo).performClick();
        // The second tap shows the texts again, on the new page and on page 2 beside it.
        assertEquals(View.VISIBLE, page(viewer).findViewById(R.id.controls).getVisibility());
        assertEquals(View.VISIBLE, viewer.getCachedPage(1).getView().findViewById(R.id.controls).getVisibility());
    }

    @Test
    public void upLeadsFromTheViewerToItsGalleryAndFromTheGalleryToTheDashboard() {
        Activity gallery = openGallery(0);
        PhotoViewerActivity viewer = openPhoto(gallery, 0);
        Activity[] screens = {viewer, gallery};
        // The expected parent of each screen, in the same order.
        Class<?>[] parents = {Gallery45573.class, Dashboard_000.class};
        for (int i = 0; i < screens.length; i++) {
            assertTrue((screens[i].getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            // android.R.id.home is the menu item id of the Up arrow.
            shadowOf(screens[i]).clickMenuItem(android.R.id.home);
            assertEquals(parents[i].getName(),
                    shadowOf(screens[i]).getNextStartedActivity().getComponent().getClassName());
            // Up must both start the parent and finish the screen it leaves.
            assertTrue(screens[i].isFinishing());
        }
    }
}
