package com.bribelix.devkeligia.app;

import java.util.List;

/**
 * Orders the chooser's activity entries by the history of choices.
 */
public interface ActivitySorter {

    /**
     * Reorders the given activities list itself; nothing is returned.
     */
    void sort(List<ActivityEntry> activities, List<HistoryRecord> historyRecords);
}
