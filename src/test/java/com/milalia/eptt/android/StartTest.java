package com.milalia.eptt.android;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("APP " + app.getClass());
        PttActivity a = Robolectric.buildActivity(PttActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(a);
    }
}
