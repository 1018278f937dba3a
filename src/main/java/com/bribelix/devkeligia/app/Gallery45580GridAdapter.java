/*
 * Drives the gallery's index grid. The constructor reads the index file names once, and getCount
 * sizes the grid from that array. getView builds or recycles a cell and asks the shared
 * ThumbnailCache for its image, using a path made from the gallery folder and the entry.
 */
package com.bribelix.devkeligia.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Grid adapter for this gallery's index screen. One cell per entry of the photo index array.
 * Cells are recycled, and thumbnails come from the shared ThumbnailCache.
 */
public final class Gallery45580GridAdapter extends BaseAdapter
{
   final Gallery45580 gallery;

   private Context context;
   private ThumbnailCache loader=null;
   private final LayoutInflater inflater;
   /**
    * Resource id of the string array that holds one thumbnail file name per grid cell.
    */
   int photoIndexResId=R.array.Gallery45580_photo_index_files;
   String[] indexFiles;
   Resources resources;

   public Gallery45580GridAdapter(Gallery45580 gallery, Context c) 
   {
       this.gallery=gallery;
       context=c;
       inflater=LayoutInflater.from(c);
       
       resources=gallery.getResources();
       // This is the only read, so getCount and getView never see a later change to the array.
       indexFiles=resources.getStringArray(photoIndexResId);
       
       //Instantiate the thumbnail cache
       loader=ThumbnailCache.getInstance(c);
   }
   
   public final long getItemId(int position) 
   {
       // The position doubles as the id, because cells are told apart only by index.
       return position;
   }

   public final int getCount() 
   {
       return indexFiles.length;
   }

   public final Object getItem(int position) 
   {
       // No item object is kept, so callers get null and must work from the position.
       return null;
   }
   
   public final View getView(int position, View convertView, ViewGroup parent)
   {
       ImageView image;
       View row = null;
       Gallery45580ViewHolder viewHolder;
       
       if (position >= 0)
       {
          row = convertView;
          if (row == null)
          {
             if (inflater != null)
             {
                // The row is inflated without being attached, because the grid adds it itself. The
                // holder then becomes the row tag, so recycled rows skip findViewById.
                row = inflater.inflate(R.layout.index_grid_entry, parent, false);
                if (row != null)
                {
                   viewHolder=new Gallery45580ViewHolder();
                   image=(ImageView)row.findViewById(R.id.thumbnail);
                   // The thumbnail is sized as a square, thumbnailSize on each side.
                   image.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                   viewHolder.thumbnail=image;
                   row.setTag(viewHolder);
                }
             }
          }
          
          if (row != null)
          {
             viewHolder=(Gallery45580ViewHolder)row.getTag();
             if ((viewHolder != null) && (viewHolder.thumbnail !=null))
             {
                // An entry such as "p1.jpg" gives
                // "Gallery45580/gallery_389217_306266_45580/p1.jpg".
                final String path="Gallery45580/gallery_389217_306266_45580/"+indexFiles[position];
                ThumbnailLoadTask loadTask=new ThumbnailLoadTask(viewHolder.thumbnail, path);
                // The path is tagged before the lookup, so the view carries the path it was last
                // bound to. It is cleared only when the cache returns a drawable at once, which is
                // then shown.
                viewHolder.thumbnail.setTag(path);
                BitmapDrawable drawable=loader.loadThumbnail(path, loadTask);
                if(drawable != null)
                {
                   viewHolder.thumbnail.setImageDrawable(drawable);
                   viewHolder.thumbnail.setTag(null);
                }
             }
          }
       }
       return row;
   }   
}
