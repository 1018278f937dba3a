/*
 * Gives the grid base gallery 45583's photo-name array and asset folder. It also builds the
 * gallery's grid adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45583.
 */
public final class Gallery45583 extends GalleryGridActivity {

    public Gallery45583() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45583_photo_files, "Gallery45583/gallery_389217_306266_45583/");
    }

    ListAdapter createAdapter() {
        return new Gallery45583GridAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45583ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45583WallpaperReceiver(this);
    }
}
