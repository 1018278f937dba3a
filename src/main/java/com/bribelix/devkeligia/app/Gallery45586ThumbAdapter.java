/*
 * Supplies a grid with one thumbnail cell for each Gallery45586 photo index entry, using the
 * position as the id and returning no item object. A cell is inflated only when no view is offered
 * for reuse, then sized to the gallery's thumbnailSize and tagged with a view holder. Each time a
 * cell is bound, the shared ThumbnailCache is asked for the image, which is shown at once on a
 * cache hit.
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

public final class Gallery45586ThumbAdapter extends BaseAdapter
{

    private Context context;
    int indexArrayResId;
    private ThumbnailCache imageLoader;
    private final LayoutInflater inflater;
    final Gallery45586 gallery;
    String photoIndexFiles[];
    Resources resources;

    public Gallery45586ThumbAdapter(Gallery45586 gallery, Context context)
    {
        super();
        imageLoader = null;
        indexArrayResId = R.array.Gallery45586_photo_index_files;
        this.gallery = gallery;
        resources = gallery.getResources();
        // Read once at construction, so getCount does not change afterwards.
        photoIndexFiles = resources.getStringArray(indexArrayResId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageLoader = ThumbnailCache.getInstance(context);
    }

    public final int getCount()
    {
        return photoIndexFiles.length;
    }

    public final Object getItem(int i)
    {
        return null;
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View itemView = null;
        // A negative position returns null. So does the case where nothing can be recycled and the
        // inflater is null.
        if (i >= 0)
        {
            if (view == null)
            {
                if (inflater != null)
                {
                    itemView = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if (itemView != null)
                    {
                        Gallery45586ViewHolder holder = new Gallery45586ViewHolder();
                        holder.thumbnail = (ImageView)itemView.findViewById(R.id.thumbnail);
                        // The square size is set only at inflation; cells that are reused keep
                        // their earlier size.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        itemView.setTag(holder);
                    }
                }
            }
            else
            {
                itemView = view;
            }
            if (itemView != null)
            {
                // A reused view must carry a Gallery45586ViewHolder tag from this adapter, or the
                // cast throws.
                Gallery45586ViewHolder holder = (Gallery45586ViewHolder)itemView.getTag();
                if (holder != null && holder.thumbnail != null)
                {
                    String path = "Gallery45586/gallery_389217_306266_45586/" + photoIndexFiles[i];
                    ThumbnailLoadTask callback = new ThumbnailLoadTask(holder.thumbnail, path);
                    // The tag marks which image the pending load belongs to
                    holder.thumbnail.setTag(path);
                    BitmapDrawable drawable = imageLoader.loadThumbnail(path, callback);
                    // A cache hit sets the image and clears the path tag. On a miss, the current
                    // image and the path tag are left in place.
                    if (drawable != null)
                    {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return itemView;
    }
}
