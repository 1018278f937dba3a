/*
 * Inflates dashboard item views using the inherited inflater and view ids. It caches the child
 * views in an ItemViewHolder stored as the view's tag. When an icon size has been set, it resizes
 * the icon area to a square of that size.
 */
package com.bribelix.devkeligia.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DashboardItemFactory extends ItemViewFactory
{

    /**
     * Zero keeps the sizes from the layout. The value only affects views created after it is set,
     * because views that already exist are not resized.
     */
    private int iconSize;

    public DashboardItemFactory(Context context)
    {
        super(context);
        iconSize = 0;
    }

    @Override
    public final View createView(ViewGroup viewgroup)
    {
        // The view is inflated without attaching it, so the caller's container decides when to add
        // it.
        View view = inflater.inflate(layoutResId, viewgroup, false);
        if (view != null)
        {
            ItemViewHolder holder = new ItemViewHolder();
            holder.title = (TextView)view.findViewById(titleViewId);
            holder.subtitle = (TextView)view.findViewById(subtitleViewId);
            holder.icon = (ImageView)view.findViewById(iconViewId);
            // Square params use Gravity.CENTER, so the icon sits centred in its frame.
            if (iconSize != 0)
            {
                if (holder.icon != null)
                {
                    holder.icon.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
                    ImageView imageview = (ImageView)view.findViewById(R.id.dashboard_selector);
                    if (imageview != null)
                    {
                        imageview.setLayoutParams(new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
                    }
                } else
                {
                    LinearLayout linearlayout = (LinearLayout)view.findViewById(R.id.dashboard_selector);
                    if (linearlayout != null)
                    {
                        linearlayout.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize, 17F));
                    }
                }
            }
            view.setTag(holder);
        }
        return view;
    }

    public final void setIconSize(int i)
    {
        iconSize = i;
    }
}
