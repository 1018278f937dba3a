/*
 * Feeds a grid view one square thumbnail cell per entry of the gallery's index file array. Each
 * cell is inflated once and then reused through a view holder kept in the view's tag. getView
 * builds the thumbnail's asset path from a fixed folder prefix and the entry name, then asks the
 * shared thumbnail cache for it, always passing a load task bound to the image view and path. When
 * the cache returns a drawable at once, it is shown directly.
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

public final class Gallery45573GridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private Context context;
    private ThumbnailCache thumbnailCache;
    final Gallery45573 gallery;
    int indexFilesArrayId;
    String[] indexFiles;
    Resources resources;

    public Gallery45573GridAdapter(Gallery45573 g, Context context) {
        this.gallery = g;
        thumbnailCache = null;
        indexFilesArrayId = R.array.Gallery45573_photo_index_files;
        resources = this.gallery.getResources();
        // The index array is read once here, so getCount and the thumbnail paths reflect the
        // resources as they were at construction.
        indexFiles = resources.getStringArray(indexFilesArrayId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        thumbnailCache = ThumbnailCache.getInstance(context);
    }

    public final int getCount() {
        return indexFiles.length;
    }

    public final Object getItem(int currentPosition) {
        // No item object is exposed; positions alone identify cells and also serve as their ids.
        return null;
    }

    public final long getItemId(int currentPosition) {
        return currentPosition;
    }

    public final View getView(int currentPosition, View currentView, ViewGroup viewGroup) {
        Gallery45573ViewHolder holder;

        // A negative position yields no view. Positions must also be below getCount, because the
        // index array is read directly by position.
        if (currentPosition < 0)
            return null;
        if (currentView == null) {
            if (inflater != null) {
                currentView = inflater.inflate(R.layout.index_grid_entry, viewGroup, false);
                if (currentView != null) {
                    // set ViewHolder pattern for increased performance
                    holder = new Gallery45573ViewHolder();
                    holder.thumbnail = (ImageView)currentView.findViewById(R.id.thumbnail);
                    // The square size is applied only when a view is inflated, so recycled views
                    // keep the thumbnailSize that was in effect when they were created.
                    holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                    currentView.setTag(holder);
                }
            }
            else
                return null;
        }
        if (currentView != null) {
            holder = (Gallery45573ViewHolder)currentView.getTag();
            if (holder != null && holder.thumbnail != null) {
                // compose the path of the thumbnail file
                final String thumbnailPath = "Gallery45573/gallery_389217_306266_45573/" +
                        indexFiles[currentPosition];
                // callback that receives the thumbnail bitmap for this view
                ThumbnailLoadTask thumbnailCallback = new ThumbnailLoadTask(holder.thumbnail, thumbnailPath);
                // The image view's tag holds the path, for example
                // Gallery45573/gallery_389217_306266_45573/a.jpg for entry a.jpg, while the image
                // may still be pending. The tag is set to null once a cached drawable is shown
                // directly.
                holder.thumbnail.setTag(thumbnailPath);
                // fetch the thumbnail in the drawable cache, execute the callback if need be
                BitmapDrawable thumbBitmap = thumbnailCache.loadThumbnail(thumbnailPath, thumbnailCallback);
                if (thumbBitmap != null) {
                    holder.thumbnail.setImageDrawable(thumbBitmap);
                    holder.thumbnail.setTag(null);
                }
            }
        }
        return currentView;
    }

}
