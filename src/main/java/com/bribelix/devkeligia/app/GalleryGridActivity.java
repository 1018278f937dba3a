/*
 * Subclasses pass a photo-name array id and an asset folder, and supply the adapter and the tap
 * listener. onCreate builds an auto-fit grid whose columns are one thumbnail wide. A long press
 * joins the folder and a name into the asset path given to setWallpaper.
 */
package com.bribelix.devkeligia.app;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's thumbnail grid. A tap opens the photo through the gallery's item listener; a long
 * press sets that photo as the wallpaper.
 */
abstract class GalleryGridActivity extends GalleryActivity implements AdapterView.OnItemLongClickListener {

    private final int photoFilesArrayId;
    private final String assetFolder;
    /** Side of a thumbnail cell, in pixels. */
    int thumbnailSize;

    GalleryGridActivity(int photoFilesArrayId, String assetFolder) {
        this.photoFilesArrayId = photoFilesArrayId;
        this.assetFolder = assetFolder;
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run first, because the parent's onCreate builds the wallpaper receiver.
        super.onCreate(savedInstanceState);
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        setContentView(R.layout.grid);
        GridView gridview = (GridView)findViewById(R.id.gridview);
        gridview.setNumColumns(GridView.AUTO_FIT);
        gridview.setColumnWidth(thumbnailSize);
        gridview.setAdapter(createAdapter());
        gridview.setOnItemClickListener(createItemListener());
        gridview.setOnItemLongClickListener(this);
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the array directly, so the adapter must list the photos in the array's
        // order.
        setWallpaper(assetFolder + getResources().getStringArray(photoFilesArrayId)[position]);
        // Returning true consumes the press, so the tap listener does not fire as well.
        return true;
    }
}
