package com.bribelix.devkeligia.app;

import android.widget.ImageView;

// View Holder for performance improvements
final class Gallery45574ViewHolder {
    /**
     * Filled once at inflation and reused while the cell is recycled.
     */
    ImageView thumbnail = null;
}
