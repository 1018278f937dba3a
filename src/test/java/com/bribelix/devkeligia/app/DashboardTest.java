/*
 * Launches Dashboard_000 under Robolectric and checks its grid: the number of cells, the column
 * count and width it derives from the screen, the titles in order, and that a tapped cell starts
 * its gallery. The portrait screen is 320 by 470 pixels at density 1, and landscape swaps the two.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Screens.idle lets work posted during setup reach the main thread before anything is checked.
     */
    private Dashboard_000 launch() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        Screens.idle();
        return dashboard;
    }

    @Test
    public void showsTheTwelveGalleriesInThreeColumnsAndOpensTheTappedOne() {
        Dashboard_000 dashboard = launch();
        GridView grid = (GridView)dashboard.findViewById(R.id.gridview);
        assertEquals(12, grid.getAdapter().getCount());
        // 320px wide at density 1: (320 - 6) / 3 = 104, so 3 columns of 320 / 3.
        assertEquals(3, grid.getNumColumns());
        // 320 / 3 = 106.67, kept as the whole pixels 106.
        assertEquals(106, dashboard.columnWidth);
        String[] titles = dashboard.getResources().getStringArray(R.array.dashboard_titles);
        // Only cells that have been laid out are children, so the loop checks at least the first
        // row, not all twelve titles.
        assertTrue(grid.getChildCount() >= 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = (TextView)grid.getChildAt(i).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
        }
        // The dashboard is the top screen, so it shows no Up arrow.
        assertEquals(0, dashboard.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        // The fifth cell, at position 4, is expected to start Gallery45577.
        shadowOf(grid).performItemClick(4);
        assertEquals(Gallery45577.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeColumnsAreBoundByTheDisplayHeight() {
        Dashboard_000 dashboard = launch();
        GridView grid = (GridView)dashboard.findViewById(R.id.gridview);
        // 470 x 320: min((470 - 6) / 3, (320 - 6) / 3) = 104 gives 4.46 columns, rounded to 4.
        assertEquals(4, grid.getNumColumns());
        // 470 / 4 = 117.5, kept as 117.
        assertEquals(117, dashboard.columnWidth);
    }
}
