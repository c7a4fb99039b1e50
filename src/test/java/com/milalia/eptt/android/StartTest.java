/*
 * Builds the launcher activity through Robolectric with native graphics and runs the main looper
 * once. It then looks for a visible ActivationFragment among the support fragments, gathers the
 * decor view's texts to print, draws the decor view into a PNG, and only then asserts. Because the
 * picture is written before the assertions, a failing run still leaves it for inspection.
 */
package com.milalia.eptt.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.ActivationFragment;
import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

import app.uiconfig.UiClassConfigurator;

/**
 * The program's start, as Android runs it: the manifest's Application (PttApp), then the launcher activity
 * that UiClassConfigurator resolves. With nothing provisioned the first screen is the activation screen.
 * It prints what the screen shows and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void startShowsActivationScreen() throws IOException {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        Class<?> launcher = com.google.gson.internal.a_2.mainActivityClass(app);
        // assertEquals on the class means the resolved launcher must be exactly PttActivity; a
        // subclass would fail.
        assertEquals(PttActivity.class, launcher);
        Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Runs the work posted during setup, so the fragment transactions have committed before
        // the fragments are listed.
        ShadowLooper.idleMainLooper();

        boolean activation = false;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // The or-assignment keeps the flag true once any fragment matches, so one visible
            // ActivationFragment is enough; one added but hidden does not count.
            activation |= f instanceof ActivationFragment && f.isVisible();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        com.milalia.eptt.android.fragment.MainTabsTest.texts(root, shown);
        System.out.println("Screen: " + activity.getClass().getName() + "\n" + shown);
        // The width and height come from the layout done by setup(); createBitmap throws if either
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there or the
        // stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue("the activation screen shows", activation);
        assertTrue("its words are plain, no resource name or format argument: " + shown,
                shown.indexOf("Copyright © 2023") >= 0 && shown.indexOf("%1$") < 0 && shown.indexOf("Copyright line") < 0);
    }
}
