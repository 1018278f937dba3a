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
 * Pages through the photos of the gallery, giving each page a
 * PhotoViewerFragment and keeping weak references to the fragments
 * that are currently instantiated.
 */
public final class Gallery45578ContentPagerAdapter extends FragmentStatePagerAdapter
{
	//
	// Private member.
	//
	private Map < Integer, WeakReference <Fragment> > fragmentRefs = new HashMap < Integer, WeakReference < Fragment > > ();
	
	//
	// Public constructor.
	//
	
	public Gallery45578ContentPagerAdapter ( Gallery45578_Content c, FragmentManager fm )
	{
		// The fragment manager is handed to the base class, which adds and removes the page
		// fragments through it.
		super( fm );
		content = c;
	}
	
	//
	// Public methods.
	//
	
	/**
	 * Returns the fragment instantiated for the position, or null if there is none.
	 */
	public Fragment getCachedFragment ( int position )
	{
		// The weak reference does not keep a fragment alive, so this can return null even after
		// the page was instantiated.
		WeakReference <Fragment> ref = fragmentRefs.get(position);
		return ref != null? ref.get(): null;
	}
	
	//
	// Overridden PagerAdapter methods.
	//

	// --- FragmentStatePagerAdapter methods.
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter
	 * #destroyItem(android.view.ViewGroup, int, java.lang.Object)
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		// Only the referent is cleared; the map entry stays, so getCachedFragment returns null for
		// this position from now on.
		WeakReference <Fragment> ref = fragmentRefs.get(position);
		if ( ref != null )
			ref.clear();
	}

	// --- PagerAdapter methods.
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	@Override
	public int getCount ()
	{
		// Only the files array sets the page count, so the titles and captions arrays must have at
		// least as many entries, or getItem goes out of bounds.
		return content.getResources().getStringArray( R.array.Gallery45578_photo_files ).length;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.FragmentStatePagerAdapter
	 * #getItem(int)
	 */
	@Override
	public Fragment getItem ( int position )
	{
		PhotoViewerFragment result = null;
		final Resources res = content.getResources();
		// With no resources, null is returned instead of a fragment.
		if ( res != null )
		{
			final String[] photoFiles    = res.getStringArray( R.array.Gallery45578_photo_files );
			final String[] photoTitles   = res.getStringArray( R.array.Gallery45578_photo_titles );
			final String[] photoCaptions = res.getStringArray( R.array.Gallery45578_photo_captions );
			if ( photoFiles != null && photoTitles != null && photoCaptions != null )
			{
				String category = "Gallery45578";
				// The asset path is the category, then the gallery folder, then the file name. All
				// three arrays share the same index.
				result = PhotoViewerFragment.newInstance( category + "/gallery_389217_306266_45578/" + photoFiles[position], photoTitles[position], photoCaptions[position], content.visible, content.viewerMode );
			}
		}
		return result;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter
	 * #instantiateItem(android.view.ViewGroup, int)
	 */
	@Override
	public Object instantiateItem ( ViewGroup container, int position )
	{
		// The base class may return a fragment it already holds for this position, so the map
		// entry is replaced rather than added.
		Object object = super.instantiateItem( container, position );
		if ( object != null )
		{
			PhotoViewerFragment f = (PhotoViewerFragment) object;
			WeakReference <Fragment> ref = fragmentRefs.get(position);
			// The old reference is cleared first so nothing still holding it can reach a stale
			// fragment.
			if ( ref != null )
				ref.clear();
			fragmentRefs.put( position, new WeakReference <Fragment> (f) );
		}
		return object;
	}
	
	//
	// Package members.
	//
	
	/** Activity showing the photos. */
	final Gallery45578_Content content;
}
