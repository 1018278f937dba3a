/*
 * Gesture listener that accepts every gesture by returning true.
 */
package com.bribelix.devkeligia.app;

public class DefaultGestureListener implements GestureListener {

    @Override
    public boolean onGesture(MultiTouchGestureDetector detector) {
        return true;
    }
}
