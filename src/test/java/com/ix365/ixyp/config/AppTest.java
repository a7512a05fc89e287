/*
 * Robolectric test checking that the App application class records the system status bar height at
 * startup, by reading the platform status_bar_height dimension itself and comparing.
 */
package com.ix365.ixyp.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startReadsStatusBarHeightFromSystem() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int expected = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        // A positive value rules out a false match where both sides are zero because the resource
        // was not found.
        assertTrue(expected > 0);
        assertEquals(expected, App.statusBarHeight);
    }
}
