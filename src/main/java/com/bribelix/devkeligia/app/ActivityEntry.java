package com.bribelix.devkeligia.app;

import android.content.pm.ResolveInfo;

/**
 * An activity the chooser offers, with the weight its history gives it; heavier sorts first.
 */
final class ActivityEntry implements Comparable<ActivityEntry> {

    final ResolveInfo resolveInfo;
    float weight;

    /**
     * The model argument is not kept; only the resolve info is stored.
     */
    ActivityEntry(ChooserHistoryModel model, ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    /**
     * Arguments are reversed, so a heavier entry compares as smaller and an ascending sort puts it
     * first.
     */
    public int compareTo(ActivityEntry other) {
        return Float.compare(other.weight, weight);
    }
}
