/*
 * Tests MultiTouchGestureDetector on its own, then the zoom through the whole viewer. The event
 * helper builds synthetic MotionEvents with one pointer per x coordinate, and the two action
 * constants encode a second pointer going down or up at pointer index 1. The zoom test dispatches
 * to the pager so that the events take the route real fingers take, down to the photo's touch
 * listener.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    /** An event with a pointer at each x, all at y 100. */
    private static MotionEvent event(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
            coords[i].pressure = 1;
        }
        // The zeros and ones after the coordinates are meta and button state, x and y precision,
        // device id, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The pointer index 1 is packed into the bits above the action, as when a real second finger
     * lands.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    @Test
    public void theDetectorReportsSpansAndFocusUntilAPointerGoesUp() {
        MultiTouchGestureDetector detector = new MultiTouchGestureDetector(
                RuntimeEnvironment.getApplication(), new DefaultGestureListener());
        // A single finger starts no scale, so the detector returns false.
        assertFalse(detector.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        assertTrue(detector.onTouchEvent(event(SECOND_DOWN, 100, 200)));
        assertTrue(detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 250)));
        // Spans are the pointers' distance: 200 - 100 = 100 before the move and 250 - 50 = 200
        // after, with the focus at (50 + 250) / 2 = 150.
        assertEquals(100, detector.getPreviousSpan(), 0.001);
        assertEquals(200, detector.getCurrentSpan(), 0.001);
        assertEquals(150, detector.focusX, 0.001);
        assertEquals(100, detector.focusY, 0.001);
        // The accepted event is the next one's previous.
        detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 300));
        assertEquals(200, detector.getPreviousSpan(), 0.001);
        // Lifting the second pointer ends the scale and returns false.
        assertFalse(detector.onTouchEvent(event(SECOND_UP, 0, 300)));
        assertFalse(detector.scaleInProgress);
    }

    private static float[] values(ImageView photo) {
        float[] values = new float[9];
        photo.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void twoFingersZoomThePhotoWhileOneFingerAndTapsDoNot() {
        PhotoViewerActivity viewer = GalleryTest.openPhoto(GalleryTest.openGallery(0), 0);
        View page = GalleryTest.page(viewer);
        ImageView photo = (ImageView)page.findViewById(R.id.photo);
        float[] shown = values(photo);
        // The touches go where the user's fingers land: to the pager that holds the page.

        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200));
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200));
        assertArrayEquals(shown, values(photo), 0);

        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        viewer.pager.dispatchTouchEvent(event(SECOND_DOWN, 100, 200));
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 250));
        Matrix zoomed = new Matrix();
        zoomed.setValues(shown);
        // The expected matrix: the span going from 100 to 200 gives a zoom of 2 about the focus at
        // 150, 100.
        zoomed.postScale(2, 2, 150, 100);
        float[] expected = new float[9];
        zoomed.getValues(expected);
        assertArrayEquals(expected, values(photo), 0.001f);
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200));
        // Closing back to a span of 100 scales by 0.5, which brings the matrix back to its start
        // within rounding.
        assertArrayEquals(shown, values(photo), 0.001f);
        viewer.pager.dispatchTouchEvent(event(SECOND_UP, 100, 200));
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100));
        Screens.idle();
        // The texts still show, so the zoom's lifting fingers were not taken as a tap.
        assertEquals(View.VISIBLE, page.findViewById(R.id.controls).getVisibility());

        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        viewer.pager.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100));
        Screens.idle();
        // A plain down and up is a tap, and it hides the texts.
        assertEquals(View.GONE, page.findViewById(R.id.controls).getVisibility());
    }
}
