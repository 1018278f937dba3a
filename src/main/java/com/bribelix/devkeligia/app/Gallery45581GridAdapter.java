/*
 * Drives this gallery's index grid. The constructor reads the index file names once, and getCount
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
 * Grid adapter for this gallery's index. Each array entry gives one recycled cell with a
 * cached thumbnail.
 */
public final class Gallery45581GridAdapter extends BaseAdapter
{
   final Gallery45581 gallery;

   private Context context;
   private ThumbnailCache loader=null;
   private final LayoutInflater inflater;
   /**
    * Resource id of the string array that holds one thumbnail file name per grid cell.
    */
   int photoIndexResId=R.array.Gallery45581_photo_index_files;
   String[] indexFiles;
   Resources resources;

   public Gallery45581GridAdapter(Gallery45581 gallery, Context c) 
   {
       this.gallery=gallery;
       context=c;
       inflater=LayoutInflater.from(c);
       
       resources=gallery.getResources();
       // This is the only read, so later changes to the array are not seen by getCount or getView.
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
       Gallery45581ViewHolder viewHolder;
       
       if (position >= 0)
       {
          row = convertView;
          if (row == null)
          {
             if (inflater != null)
             {
                // The row is inflated without being attached, because the grid adds it. The holder
                // then becomes the row tag, so recycled rows skip findViewById.
                row = inflater.inflate(R.layout.index_grid_entry, parent, false);
                if (row != null)
                {
                   viewHolder=new Gallery45581ViewHolder();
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
             viewHolder=(Gallery45581ViewHolder)row.getTag();
             if ((viewHolder != null) && (viewHolder.thumbnail !=null))
             {
                // An entry "p1.jpg" gives "Gallery45581/gallery_389217_306266_45581/p1.jpg".
                final String path="Gallery45581/gallery_389217_306266_45581/"+indexFiles[position];
                ThumbnailLoadTask loadTask=new ThumbnailLoadTask(viewHolder.thumbnail, path);
                // The path is tagged before the lookup, so the view carries the path it was last
                // bound to. The tag is cleared only when the cache returns a drawable at once,
                // which is then shown.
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
