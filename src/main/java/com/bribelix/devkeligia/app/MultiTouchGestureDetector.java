/*
 * Tracks a two-pointer touch gesture and reports each move to a GestureListener. A second pointer
 * going down starts the gesture by copying the event as the baseline. Each later move recomputes,
 * against that baseline, the vector between the two pointers, their midpoint, the elapsed time and
 * the summed pressures. If the listener returns true the move becomes the new baseline, so values
 * are per step; otherwise they grow from the older event. A pointer going up, the last pointer
 * going up, or a cancel ends the gesture and recycles the held copies.
 */
package com.bribelix.devkeligia.app;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class MultiTouchGestureDetector {

    private MotionEvent lastEvent;
    /**
     * A value of -1 means not yet computed for the current move; update sets it to -1 and
     * getCurrentSpan fills it in.
     */
    private float currentSpan;
    float focusX;
    float focusY;
    private float deltaX;
    private float deltaY;
    private float previousDeltaX;
    private float previousDeltaY;
    private float previousSpan;
    float focusDelta;
    long timeDelta;
    float pressure;
    float previousPressure;
    float lastTouchX;
    float lastTouchY;
    float edgeSlop;
    boolean ignoreNextEvent;
    boolean scaleInProgress;

    /**
     * Baseline event copy owned by this detector; it is recycled before being replaced or dropped.
     */
    MotionEvent previousEvent;

    GestureListener listener;
    Context context;

    // X of the second pointer shifted by the first pointer's local-minus-raw difference.
    static float computeFocusX(MotionEvent event) {
        return event.getX() - event.getRawX() + event.getX(1);
    }

    // Y of the second pointer shifted by the first pointer's local-minus-raw difference.
    static float computeFocusY(MotionEvent event) {
        return event.getY() - event.getRawY() + event.getY(1);
    }

    public MultiTouchGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        edgeSlop = viewConfiguration.getScaledEdgeSlop();
    }

    /**
     * Resets the MultiTouchGestureDetector to its initial state so that it is ready to be used with a
     * new MotionEvent stream.
     */
    final void reset() {
        if (previousEvent!= null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (lastEvent != null) {
            lastEvent.recycle();
            lastEvent = null;
        }
        ignoreNextEvent = false;
        scaleInProgress = false;
    }

    public final float getCurrentSpan() {
        // Before the first update this field holds 0, not -1, so 0 is returned. For example,
        // deltaX 3 and deltaY 4 give a span of 5, which stays cached until the next update.
        if (currentSpan == -1) {
            currentSpan = (float)Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        }
        return currentSpan;
    }

    public final float getPreviousSpan() {
        if (previousSpan == -1)
            previousSpan = (float)Math.sqrt(previousDeltaX * previousDeltaX + previousDeltaY * previousDeltaY);
        return previousSpan;
    }

    /**
     * Follows a two-pointer gesture from a second pointer going down until a pointer goes up;
     * returns whether a gesture is in progress.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Another pointer going down also restarts the gesture and discards the earlier
                // baseline.
                reset();
                previousEvent = MotionEvent.obtain(event);
                scaleInProgress = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaleInProgress) {
                    update(event);
                    if (listener.onGesture(this)) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        return scaleInProgress;
    }

    final void update(MotionEvent event) {
        float px;
        float py;
        float cx;
        float cy;
        if (lastEvent != null)
            lastEvent.recycle();
        lastEvent = MotionEvent.obtain(event);
        // Invalidate cached values.
        currentSpan = -1;
        previousSpan = -1;
        focusDelta = -1;
        // Both events are read at pointer indices 0 and 1, so each must carry at least two
        // pointers.
        px = previousEvent.getX(0);
        py = previousEvent.getY(0);
        cx = event.getX(0);
        cy = event.getY(0);
        previousDeltaX = previousEvent.getX(1) - px;
        previousDeltaY = previousEvent.getY(1) - py;
        px = event.getX(1) - cx;
        py = event.getY(1) - cy;

        deltaX = px;
        deltaY = py;
        // The focus is the midpoint: pointers at (100, 200) and (300, 400) give deltas (200, 200)
        // and a focus of (200, 300).
        focusX = cx + px * 0.5F;
        focusY = cy + py * 0.5F;
        // Measured in milliseconds since the baseline event, which is the previous move only if
        // the listener advanced the baseline.
        timeDelta = event.getEventTime() - previousEvent.getEventTime();
        px = previousEvent.getPressure(0);
        py = previousEvent.getPressure(1);
        cx = event.getPressure(0);
        cy = event.getPressure(1);
        pressure = cx + cy;
        previousPressure = px + py;
    }
}
