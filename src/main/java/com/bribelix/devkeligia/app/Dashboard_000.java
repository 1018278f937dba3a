/*
 * Builds the launcher grid's twelve entries by pairing, index for index, the title, subtitle and
 * icon resource arrays with the gallery activity classes. A tap on a cell opens that gallery's
 * screen. The adapter is kept in a field so the tap handler can read the clicked entry back from
 * it.
 */
package com.bribelix.devkeligia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: a grid of the twelve galleries.
 */
public final class Dashboard_000 extends Activity implements AdapterView.OnItemClickListener {

    // In the order of the dashboard arrays.
    private static final Class<?>[] GALLERIES = {
        Gallery45573.class, Gallery45574.class, Gallery45575.class, Gallery45576.class,
        Gallery45577.class, Gallery45578.class, Gallery45580.class, Gallery45581.class,
        Gallery45582.class, Gallery45583.class, Gallery45585.class, Gallery45586.class
    };

    int columnWidth;
    int numColumns;
    DashboardAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        Resources resources = getResources();
        String[] titles = resources.getStringArray(R.array.dashboard_titles);
        String[] subtitles = resources.getStringArray(R.array.dashboard_subtitles);
        TypedArray icons = resources.obtainTypedArray(R.array.dashboard_icons);
        List<GalleryItem> items = new ArrayList<>();
        // The loop length comes from GALLERIES, so both string arrays need at least twelve items.
        // An icon entry that is not a resource reads as 0.
        for (int i = 0; i < GALLERIES.length; i++) {
            items.add(new GalleryItem(titles[i], subtitles[i], icons.getResourceId(i, 0), GALLERIES[i]));
        }
        // The typed array is released once the ids are copied out, as TypedArray requires.
        icons.recycle();
        gridAdapter = new DashboardAdapter(this, items);
        GridView gridview = (GridView)findViewById(R.id.gridview);
        gridview.setOnItemClickListener(this);
        // The columns and the adapter are set once the grid's width is known.
        gridview.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnLayoutListener(this));
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight onto the entry list, so the third cell (index 2) starts
        // Gallery45575.
        startActivity(new Intent(this, gridAdapter.getItem(position).gallery));
    }
}
