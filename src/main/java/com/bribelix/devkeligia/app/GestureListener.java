/*
 * Callback for two-pointer moves; returning true makes that move the detector's new baseline.
 */
package com.bribelix.devkeligia.app;

public interface GestureListener {

    boolean onGesture(MultiTouchGestureDetector detector);
}
