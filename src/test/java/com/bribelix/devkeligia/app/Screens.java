/*
 * idle advances the Robolectric main looper by 50 ms, running whatever background work has posted,
 * such as thumbnail callbacks. waitUntil repeats idle with real 10 ms sleeps, 500 times at most,
 * about five seconds, until the condition holds, and otherwise fails the test.
 */
package com.bribelix.devkeligia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until background work has handed its result over. */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
