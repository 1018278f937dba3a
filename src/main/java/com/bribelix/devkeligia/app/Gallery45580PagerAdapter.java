/*
 * Supplies the photo viewer pages. getItem builds a PhotoViewerFragment from the file, title and
 * caption at one position, plus the content screen's visible and viewerMode values. getCount takes
 * the page total from the file array. instantiateItem records each page in a map of weak
 * references keyed by position, which getFragment reads and destroyItem clears, so the map never
 * keeps a fragment alive.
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

public final class Gallery45580PagerAdapter extends FragmentStatePagerAdapter
{   
   final Gallery45580_Content content;
   /**
    * Entries stay in the map after destroyItem; only their reference is cleared, so getFragment
    * then returns null.
    */
   private Map<Integer, WeakReference<Fragment>> fragments=new HashMap<Integer, WeakReference<Fragment>>(); 
   
   public Gallery45580PagerAdapter(Gallery45580_Content content, FragmentManager fm)
   {
      super(fm);
      this.content=content;
   }

   public final Fragment getFragment(int position)
   {
       final WeakReference<Fragment> r=fragments.get(position);
       return (r != null) ? r.get() : null;
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object fragment) 
   {
       super.destroyItem(container, position, fragment);
       final WeakReference<Fragment> r=fragments.get(position);
       if(r != null)
          r.clear();
   }
   
   @Override
   public final int getCount()
   {
       Resources resources=content.getResources();
       // The array is read again on every call rather than cached.
       return resources.getStringArray(R.array.Gallery45580_photo_files).length;
   }

   @Override
   public final Fragment getItem(int position)
   {
       PhotoViewerFragment fragment=null;
       
       Resources resources=content.getResources();
       
       if (resources != null)
       {
          String[] filenames=resources.getStringArray(R.array.Gallery45580_photo_files);
          String[] titles=resources.getStringArray(R.array.Gallery45580_photo_titles);
          String[] captions=resources.getStringArray(R.array.Gallery45580_photo_captions);
          // titles and captions need at least as many entries as filenames, or the indexing below
          // throws for later positions.
          if ((filenames != null) && (titles != null) && (captions != null))
             fragment=PhotoViewerFragment.newInstance("Gallery45580/gallery_389217_306266_45580/"+filenames[position], titles[position], captions[position], content.visible, content.viewerMode);            
       }
         
       return fragment;
   }
  
   @Override
   public final Object instantiateItem(ViewGroup container, int position)
   { 
       // The superclass either reuses a fragment it still holds for this position or calls
       // getItem. The cast assumes every page is a PhotoViewerFragment.
       Object item=super.instantiateItem(container, position); 
       if(item != null)
       {
          PhotoViewerFragment f=(PhotoViewerFragment)item; 
          WeakReference<Fragment> r=fragments.get(position); 
          if(r != null) 
             r.clear(); 
          fragments.put(position, new WeakReference<Fragment>(f)); 
       }
       return item; 
   }
}
