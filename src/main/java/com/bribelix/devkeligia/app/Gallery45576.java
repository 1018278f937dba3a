/*
 * Gives the grid base gallery 45576's photo-name array and asset folder. It also builds the
 * gallery's index adapter, tap listener and wallpaper receiver, each bound to this activity.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * The thumbnail grid of gallery 45576.
 */
public final class Gallery45576 extends GalleryGridActivity {

    public Gallery45576() {
        // Keep the trailing slash, because file names are appended to the folder directly.
        super(R.array.Gallery45576_photo_files, "Gallery45576/gallery_389217_306266_45576/");
    }

    ListAdapter createAdapter() {
        return new Gallery45576IndexAdapter(this, this);
    }

    AdapterView.OnItemClickListener createItemListener() {
        return new Gallery45576IndexItemClickListener(this);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45576WallpaperReceiver(this);
    }
}
