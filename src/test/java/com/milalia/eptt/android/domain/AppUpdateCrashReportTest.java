/*
 * Seeds the default preferences with a version code one below the installed build and the prompt
 * flag off, and writes a stale fatal report file. It then starts the launcher activity and polls
 * until that file is gone. Finally the stored code must match the installed build, with the flag
 * true again.
 */
package com.milalia.eptt.android.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.milalia.eptt.android.PttApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

/**
 * After an update, the start drops the last version's fatal report and offers the prompt again,
 * even after the user chose "Never" (FatalCrashUseCase.cacheAppVersionCode).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateCrashReportTest {

    @Test
    public void updateDropsOldReportAndPromptsAgain() throws Exception {
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        // For example, a versionCode of 42 is stored as 41, so the start sees an older version.
        int build = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // commit() writes synchronously, so the values are in place before the activity starts.
        prefs.edit().putInt("APP_VERSION_CODE", build - 1).putBoolean("SEND_FATAL_REPORT", false).commit();
        File fatal = new File(app.getFilesDir(), "fatal-crash-");
        Files.write(fatal.toPath(), "STACK_TRACE=java.lang.Exception: old version".getBytes());

        Class<?> launcher = com.google.gson.internal.a_2.mainActivityClass(app);
        Robolectric.buildActivity(launcher.asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper();
        // Up to 100 checks 100 ms apart, about ten seconds, ending early once the file is gone.
        for (int i = 0; i < 100 && fatal.exists(); i++) {
            Thread.sleep(100);
        }
        assertFalse("the old report is deleted", fatal.exists());
        // A default of 0 separates a missing key from the rewritten code.
        assertEquals(build, prefs.getInt("APP_VERSION_CODE", 0));
        // A default of false lets this pass only if the start stored true.
        assertTrue("the prompt is on again", prefs.getBoolean("SEND_FATAL_REPORT", false));
    }
}
