package com.bribelix.devkeligia.app;

/**
 * May claim a choice made in the chooser, so that the chooser neither starts nor records it.
 */
public interface ChooserPolicy {

    boolean handlesChoice();
}
