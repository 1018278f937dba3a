package com.bribelix.devkeligia.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates list item cells from the item layout and names the views that show an item.
 */
public abstract class ItemViewFactory {

    protected final LayoutInflater inflater;
    /**
     * Defaults for the dashboard cell. These ids are protected and not final, so subclasses may
     * point them at another layout.
     */
    protected int layoutResId = R.layout.dashboard_item;
    protected int titleViewId = R.id.title;
    protected int subtitleViewId = R.id.subtitle;
    protected int iconViewId = R.id.icon;

    public ItemViewFactory(Context context) {
        // Only the inflater is kept, not the context.
        inflater = LayoutInflater.from(context);
    }

    public abstract View createView(ViewGroup viewgroup);
}
