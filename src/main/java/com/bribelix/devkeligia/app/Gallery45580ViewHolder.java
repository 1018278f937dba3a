/*
 * Holder kept as a grid row's tag to reach its thumbnail view.
 */
package com.bribelix.devkeligia.app;

import android.widget.ImageView;

final class Gallery45580ViewHolder
{
   ImageView thumbnail=null;
}
