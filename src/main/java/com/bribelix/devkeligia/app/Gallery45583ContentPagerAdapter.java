package com.bribelix.devkeligia.app;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Pager over one gallery's photos; fragments are created on demand and may be destroyed and
 * recreated as the user swipes, so positions map to fragments only while they are live.
 */
public final class Gallery45583ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery45583_Content content;
    /**
     * Position to weak reference of the live fragment; weak so the map never keeps a destroyed
     * fragment alive.
     */
    private Map fragmentCache = new HashMap();

    public Gallery45583ContentPagerAdapter(Gallery45583_Content gallery45583_content, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        content = gallery45583_content;
    }

    /**
     * Returns null when the position was never instantiated, was destroyed, or its fragment has
     * been collected.
     */
    public final Fragment getCachedFragment(int position) {
        Fragment fragment = null;
        WeakReference weakreference = (WeakReference)fragmentCache.get(position);
        if (weakreference != null)
        {
            fragment = (Fragment)weakreference.get();
        }
        return fragment;
    }

    public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        super.destroyItem(viewgroup, i, obj);
        // The entry stays in the map but is cleared, so getCachedFragment returns null for this
        // position until it is instantiated again.
        WeakReference weakreference = (WeakReference)fragmentCache.get(i);
        if (weakreference != null)
        {
            weakreference.clear();
        }
    }

    public final int getCount()
    {
        // The page count follows the photo file array; the title and caption arrays read in
        // getItem must be at least this long.
        return content.getResources().getStringArray(R.array.Gallery45583_photo_files).length;
    }

    public final Fragment getItem(int i)
    {
        Object obj = content.getResources();
        Object obj1;
        if (obj != null)
        {
            String as[] = ((Resources) (obj)).getStringArray(R.array.Gallery45583_photo_files);
            String as1[] = ((Resources) (obj)).getStringArray(R.array.Gallery45583_photo_titles);
            String as2[] = ((Resources) (obj)).getStringArray(R.array.Gallery45583_photo_captions);
            if (as != null && as1 != null && as2 != null)
            {
                // Files, titles and captions are matched by index, so all three arrays must stay
                // in the same order.
                obj1 = PhotoViewerFragment.newInstance((new StringBuilder("Gallery45583/gallery_389217_306266_45583/")).append(as[i]).toString(), as1[i], as2[i], content.visible, content.viewerMode);
                return ((Fragment) (obj1));
            }
        }
        // Reached only when resources or an array is missing; callers then receive a null
        // fragment.
        obj1 = null;
        return ((Fragment) (obj1));
    }

    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        (new StringBuilder("instantiateItem: pos ")).append(i).append(" visible: ").append(content.visible);
        // The superclass may hand back a restored fragment instead of calling getItem, so caching
        // happens here to cover both cases.
        Object obj = super.instantiateItem(viewgroup, i);
        if (obj != null)
        {
            PhotoViewerFragment photoviewerfragment = (PhotoViewerFragment)obj;
            WeakReference weakreference = (WeakReference)fragmentCache.get(i);
            if (weakreference != null)
            {
                weakreference.clear();
            }
            // Replaces any earlier reference for this position, so the map holds at most one entry
            // per page.
            fragmentCache.put(i, new WeakReference(photoviewerfragment));
        }
        return obj;
    }
}
