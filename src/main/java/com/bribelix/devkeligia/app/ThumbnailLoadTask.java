package com.bribelix.devkeligia.app;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows a late thumbnail in its cell, unless the cell has been recycled for another path.
 */
final class ThumbnailLoadTask {

    private final ImageView imageView;
    private final String path;

    ThumbnailLoadTask(ImageView imageView, String path) {
        this.imageView = imageView;
        this.path = path;
    }

    final void onThumbnailLoaded(BitmapDrawable drawable) {
        // The view's tag names the path it now waits for. A cell recycled for another path drops
        // this late result.
        if (path.equals(imageView.getTag())) {
            imageView.setImageDrawable(drawable);
            // Cleared so that the cell no longer counts as waiting.
            imageView.setTag(null);
        }
    }
}
