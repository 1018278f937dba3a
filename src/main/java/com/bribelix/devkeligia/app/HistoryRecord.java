package com.bribelix.devkeligia.app;

import android.content.ComponentName;

/**
 * One choice in the chooser's history: which activity, when, and how much it counts.
 */
final class HistoryRecord {

    final ComponentName component;
    final long time;
    /**
     * A default set through the chooser can weigh more than a single choice.
     */
    final float weight;

    HistoryRecord(ComponentName component, long time, float weight) {
        this.component = component;
        this.time = time;
        this.weight = weight;
    }
}
