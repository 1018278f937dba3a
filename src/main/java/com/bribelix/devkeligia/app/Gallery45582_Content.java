/*
 * Builds gallery 45582's page adapter and keeps it, so page lookups by position go to the same
 * adapter the base class shows.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo viewer of gallery 45582.
 */
public final class Gallery45582_Content extends PhotoViewerActivity {

    private Gallery45582PagerAdapter adapter;

    PagerAdapter createPagerAdapter() {
        adapter = new Gallery45582PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getCachedPage(int position) {
        // Assumes createPagerAdapter already ran; until then the field is null.
        return adapter.getFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45582ContentReceiver(this);
    }
}
