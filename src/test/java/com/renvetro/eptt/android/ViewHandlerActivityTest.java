/*
 * Builds ViewHandlerActivity with an intent carrying the RECENTS extra, then reads from
 * Robolectric's shadow the next activity it started. That intent must name PttActivity and still
 * carry the extra, and the handler itself must be finishing.
 */
package com.renvetro.eptt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvetro.eptt.android.ui.PttActivity;
import com.renvetro.eptt.android.ui.ViewHandlerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The manifest's view-handler activity (no display): started with an intent, it hands that intent on to
 * the main activity UiClassConfigurator resolves, and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewHandlerActivityTest {

    @Test
    public void handsItsIntentOnToTheMainActivity() {
        Intent in = new Intent().putExtra("com.milalia.eptt.android.intent.extra.RECENTS", true);
        // setup runs the activity through its start-up callbacks, so the hand-on has already
        // happened when this returns.
        Activity handler = Robolectric.buildActivity(ViewHandlerActivity.class, in).setup().get();

        // Robolectric records the started intent instead of launching it, so the test can inspect
        // the target and extras directly.
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(PttActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("com.milalia.eptt.android.intent.extra.RECENTS", false));
        assertTrue(handler.isFinishing());
    }
}
