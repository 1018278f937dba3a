package com.bribelix.devkeligia.app;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

/**
 * Sizes the dashboard grid once after its first layout, then unregisters itself so later layouts
 * keep the computed columns.
 */
final class GridColumnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Dashboard_000 dashboard;

    GridColumnLayoutListener(Dashboard_000 dash) {
        dashboard = dash;
    }

    public void onGlobalLayout() {
        GridView gridview = (GridView)dashboard.findViewById(R.id.gridview);
        if (gridview != null) {
            // Estimate 3dp padding
            int paddingPx = (int)((dashboard.getResources().getDisplayMetrics().density * 3) + 0.5F);
            // Padding is applied on both sides; at density 2.0 this is 6px each, 12px total.
            int totalPaddingPx = paddingPx * 2;
            // Width of the view less the padding on both sides.
            int width = gridview.getWidth() - totalPaddingPx;
            // In landscape the column width is the smaller of one third of the width and one third of the
            // display height less padding; otherwise it is one third of the width.
            if (dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager wm = (WindowManager)dashboard.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                int height = display.getHeight() - totalPaddingPx;
                // Integer division; width 1000 and height 600 give min(333, 200) = 200.
                dashboard.columnWidth = Math.min(width / 3, height / 3);
            }
            else { // portrait
                // Both arguments are the same, so portrait always uses one third of the padded
                // width.
                dashboard.columnWidth = Math.min(width / 3, width / 3);
            }
            // Calculate the number of visible columns as the quotient of the view width and the
            // column width, rounded to the nearest whole number.
            dashboard.numColumns = width / dashboard.columnWidth;
            // Rounds up when the fractional part exceeds one half; 1000 / 200 = 5.0 stays 5, 1000
            // / 280 = 3.57 becomes 4.
            if (dashboard.numColumns + 0.5 < (double) width / dashboard.columnWidth) {
                dashboard.numColumns++;
            }
            // Recomputed from the unpadded width so the columns fill the view; a zero column width
            // earlier would throw on the integer division above.
            dashboard.columnWidth = gridview.getWidth() / dashboard.numColumns;
            // grid view column size changes, update grid view adapter
            if (dashboard.gridAdapter != null) {
                dashboard.gridAdapter.setColumnWidth(dashboard.columnWidth);
            }
            // Setup the grid view column width and number of visible columns and adapter
            gridview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            gridview.setNumColumns(dashboard.numColumns);
            gridview.setAdapter(dashboard.gridAdapter);
        }
    }
}
