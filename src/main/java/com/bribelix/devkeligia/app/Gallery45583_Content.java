/*
 * Builds gallery 45583's page adapter and keeps it, so page lookups by position go to the same
 * adapter the base class shows.
 */
package com.bribelix.devkeligia.app;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * The photo viewer of gallery 45583.
 */
public final class Gallery45583_Content extends PhotoViewerActivity {

    private Gallery45583ContentPagerAdapter adapter;

    PagerAdapter createPagerAdapter() {
        adapter = new Gallery45583ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    Fragment getCachedPage(int position) {
        // Assumes createPagerAdapter already ran; until then the field is null.
        return adapter.getCachedFragment(position);
    }

    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45583ContentWallpaperReceiver(this);
    }
}
