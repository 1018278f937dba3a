package com.bribelix.devkeligia.app;

import android.content.Intent;

/**
 * May claim a choice made in the chooser, given as a copy of the intent that would start it,
 * so that the chooser neither starts nor records it.
 */
public interface ChooserPolicy {

    /**
     * Returns true to claim the choice; false lets the chooser start and record it.
     */
    boolean handlesChoice(Intent intent);
}
