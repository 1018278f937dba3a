package com.bribelix.devkeligia.app;

import android.widget.ImageView;
import android.widget.TextView;

// View Holder of a list item cell
final class ItemViewHolder {
    /**
     * Kept with a cell so that a reused cell needs no new view lookups.
     */
    TextView title;
    TextView subtitle;
    ImageView icon;
}
