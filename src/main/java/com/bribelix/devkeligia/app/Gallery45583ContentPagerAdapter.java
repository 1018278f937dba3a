/*
 * Supplies one PhotoViewerFragment for each entry of the Gallery45583 photo file array. Each page
 * takes the title and caption at the same index, plus the visibility and viewer mode from the
 * owning content activity. Pages created through instantiateItem are kept as weak references keyed
 * by position, so getCachedFragment can hand back the live fragment.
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

public final class Gallery45583ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery45583_Content content;
    private Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();

    public Gallery45583ContentPagerAdapter(Gallery45583_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = content;
    }

    /**
     * Returns null for a position that was never instantiated, has been destroyed, or whose
     * fragment has been garbage collected.
     */
    public final Fragment getCachedFragment(int position) {
        Fragment fragment = null;
        WeakReference<Fragment> weakreference = fragmentCache.get(position);
        if (weakreference != null)
        {
            fragment = weakreference.get();
        }
        return fragment;
    }

    public final void destroyItem(ViewGroup viewgroup, int position, Object obj)
    {
        super.destroyItem(viewgroup, position, obj);
        WeakReference<Fragment> weakreference = fragmentCache.get(position);
        if (weakreference != null)
        {
            // The map entry stays, holding an empty reference, until instantiateItem replaces it.
            weakreference.clear();
        }
    }

    public final int getCount()
    {
        // Re-read from resources on every call, so the page count always matches the file array
        // length.
        return content.getResources().getStringArray(R.array.Gallery45583_photo_files).length;
    }

    public final Fragment getItem(int position)
    {
        Resources resources = content.getResources();
        if (resources != null)
        {
            String[] files = resources.getStringArray(R.array.Gallery45583_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery45583_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery45583_photo_captions);
            // The title and caption arrays need at least as many entries as the file array, or
            // indexing by position throws. Null resources make this method return null.
            if (files != null && titles != null && captions != null)
            {
                return PhotoViewerFragment.newInstance("Gallery45583/gallery_389217_306266_45583/" + files[position], titles[position], captions[position], content.visible, content.viewerMode);
            }
        }
        return null;
    }

    public final Object instantiateItem(ViewGroup viewgroup, int position)
    {
        Object obj = super.instantiateItem(viewgroup, position);
        if (obj != null)
        {
            // Every page is assumed to be a PhotoViewerFragment. The old reference for the
            // position is cleared before the new one is stored.
            PhotoViewerFragment fragment = (PhotoViewerFragment)obj;
            WeakReference<Fragment> weakreference = fragmentCache.get(position);
            if (weakreference != null)
            {
                weakreference.clear();
            }
            fragmentCache.put(position, new WeakReference<Fragment>(fragment));
        }
        return obj;
    }
}
