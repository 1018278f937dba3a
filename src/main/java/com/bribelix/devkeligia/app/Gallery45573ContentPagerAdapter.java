/*
 * Supplies a view pager with one photo-viewer fragment per entry of the gallery's photo file
 * array. Each fragment is built from the file, title and caption at the same index, plus the
 * content activity's visible and viewerMode values. The base state-saving adapter creates and
 * destroys fragments as pages move. instantiateItem records each live fragment in a position-keyed
 * map of weak references, so getCachedFragment can return it without keeping it in memory.
 * destroyItem clears that reference.
 */
package com.bribelix.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery45573ContentPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery45573_Content content;
    /**
     * Keyed by page position. Entries are cleared but never removed, so a missing entry and a
     * cleared one both read as null in getCachedFragment.
     */
    private Map<Integer, WeakReference<PhotoViewerFragment>> fragmentRefs =
            new HashMap<>();

    public Gallery45573ContentPagerAdapter(Gallery45573_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = content;
    }

    public final Fragment getCachedFragment(int position) {
        WeakReference<PhotoViewerFragment> weakRef = fragmentRefs.get(position);
        return (weakRef != null) ? weakRef.get() : null;
    }

    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        super.destroyItem(viewGroup, position, obj);
        WeakReference<PhotoViewerFragment> weakRef = fragmentRefs.get(position);
        if (weakRef != null) {
            weakRef.clear();
        }
    }

    public final int getCount() {
        // The array is read from resources on every call. The page count is the file array's
        // length, so the title and caption arrays must be at least as long, or getItem indexes
        // past their end.
        return content.getResources().getStringArray(R.array.Gallery45573_photo_files).length;
    }

    public final Fragment getItem(int position) {
        PhotoViewerFragment fragment = null;
        String prefix = "Gallery45573/gallery_389217_306266_45573/";
        Resources resources = content.getResources();
        if (resources != null) {
            // Photo files, titles and captions share the same index.
            String[] photoFilesArray = resources.getStringArray(R.array.Gallery45573_photo_files);
            String[] photoTitlesArray = resources.getStringArray(R.array.Gallery45573_photo_titles);
            String[] photoDescriptionsArray = resources.getStringArray(R.array.Gallery45573_photo_captions);
            if (photoFilesArray != null && photoTitlesArray != null && photoDescriptionsArray != null) {
                // For a file entry x.jpg the asset path is
                // Gallery45573/gallery_389217_306266_45573/x.jpg. When resources are unavailable,
                // a null fragment is returned.
                fragment = PhotoViewerFragment.newInstance(prefix + photoFilesArray[position], photoTitlesArray[position],
                        photoDescriptionsArray[position], content.visible, content.viewerMode);
            }
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // The base adapter may hand back a fragment restored from saved state instead of calling
        // getItem, so the map is refreshed on every call rather than only in getItem.
        Object obj1 = super.instantiateItem(viewGroup, position);
        if (obj1 != null) {
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment)obj1;
            WeakReference<PhotoViewerFragment> weakRef = fragmentRefs.get(position);
            if (weakRef != null) {
                weakRef.clear();
            }
            fragmentRefs.put(position, new WeakReference<PhotoViewerFragment>(photoViewerFragment));
        }
        return obj1;
    }
}
