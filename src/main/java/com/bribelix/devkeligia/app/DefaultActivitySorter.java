package com.bribelix.devkeligia.app;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by the sum of the weights of the records naming it, heaviest first;
 * equal weights keep their order.
 */
final class DefaultActivitySorter implements ActivitySorter {

    public void sort(List<ActivityEntry> activities, List<HistoryRecord> historyRecords) {
        Map<ComponentName, ActivityEntry> entries = new HashMap<>();
        for (ActivityEntry entry : activities) {
            // Reset first, so weights left from an earlier sort do not add up.
            entry.weight = 0;
            entries.put(new ComponentName(entry.resolveInfo.activityInfo.packageName,
                    entry.resolveInfo.activityInfo.name), entry);
        }
        for (HistoryRecord record : historyRecords) {
            // Records naming an activity not on offer find no entry and are skipped.
            ActivityEntry entry = entries.get(record.component);
            if (entry != null) {
                // Records of 1.0 and 0.5 for one activity give it a weight of 1.5.
                entry.weight += record.weight;
            }
        }
        Collections.sort(activities);
    }
}
