/*
 * setup takes the activity through create, start and resume, so onCreate starts the load. Idling
 * the main looper then runs whatever was posted to it, which delivers the SDK's callbacks before
 * the test returns. There is no assertion: the run passes unless something throws.
 */
package com.zenreren.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the example app with Robolectric as its Android host: start the activity, let the main
 * looper deliver the SDK's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() {
        Robolectric.buildActivity(ExampleActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }
}
