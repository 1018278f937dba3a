/*
 * Holds a grid cell's thumbnail ImageView so getView can reach it on reuse.
 */
package com.bribelix.devkeligia.app;

import android.widget.ImageView;

final class Gallery45586ViewHolder
{

    ImageView thumbnail;

    Gallery45586ViewHolder()
    {
        thumbnail = null;
    }
}
