/*
 * Gives the grid base gallery 45585's photo-name array and asset folder. It also builds the
 * gallery's thumbnail adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45585.
 */
public final class Gallery45585 extends GalleryGridActivity {

    public Gallery45585() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45585_photo_files, "Gallery45585/gallery_389217_306266_45585/");
    }

    ListAdapter createAdapter() {
        return new Gallery45585ThumbAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45585ItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45585WallpaperReceiver(this);
    }
}
