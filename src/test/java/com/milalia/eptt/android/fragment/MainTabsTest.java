/*
 * Holds a smoke test that the main screen shows its tabs, plus helpers the other screen tests
 * share. launchRegistered chains them: startService grants everything and stores the activation
 * code. It then starts the service and delivers its start intent by hand. Next it waits for
 * CoreStateAccessor to report registration, and only then opens the launcher activity. waitFor,
 * find, texts and shown poll and search the UI. realTimeMicrophone paces recorded audio to real
 * time.
 */
package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.PttAppMain;
import com.milalia.eptt.android.service.ESChatService;
import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreStandIn;
import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * With the service registered, the launcher activity shows the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void mainScreenShowsTabs() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            StringBuilder shown = new StringBuilder();
            texts(activity.getWindow().getDecorView(), shown);
            System.out.println("Screen:\n" + shown);
            assertTrue("the tabs show", find(activity.getSupportFragmentManager(), TabFragment.class) != null);
        } finally {
            server.stop();
        }
    }

    /**
     * The handset's microphone gives a 300 Hz tone in real time, as a device's does: Robolectric's returns at
     * once, and a recorder started by a floor grant would then spin and flood the core's queue.
     */
    public static void realTimeMicrophone() {
        // The provider is asked per recorder; each source keeps its own sample counter, so the
        // tone continues smoothly across reads.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long at;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // i and at advance together; the sine uses the running sample index, so with
                // amplitude 6000 values stay within the short range.
                for (int i = 0; i < size; i++, at++) {
                    data[offset + i] = (short) (6000 * Math.sin(2 * Math.PI * 300 * at / record.getSampleRate()));
                }
                try {
                    // Sleeps as long as the samples last: 160 samples at 8000 Hz give
                    // 1000*160/8000 = 20 ms. The long product keeps large sizes from overflowing,
                    // and the integer division rounds down.
                    Thread.sleep(1000L * size / record.getSampleRate());
                } catch (InterruptedException e) {
                    // On interrupt the samples are already written but 0 is reported as read.
                    return 0;
                }
                return size;
            }
        });
    }

    /** The service provisions and registers as the app starts it, then the launcher activity opens. */
    public static FragmentActivity launchRegistered() throws Exception {
        startService();
        // Registered as the screens see it: through the app's binding to the service
        waitFor(CoreStateAccessor::isRegistered);
        return launch();
    }

    /** The app starts its service as at boot, with the user's grants and the activation code stored. */
    public static void startService() throws Exception {
        AndroidKeyStoreStandIn.install();
        PttApp app = (PttApp) RuntimeEnvironment.getApplication();
        grantAll(app);
        // commit writes synchronously, so the code is stored before the service starts.
        app.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit().putString("activationCode", "12345").commit();
        ServiceController<ESChatService> controller = Robolectric.buildService(ESChatService.class);
        ESChatService service = controller.create().get();
        // Makes the app's bindService to ESChatService receive this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESChatService.class), service.binder);
        PttAppMain.startChatService(app);
        // Robolectric only records started services; the recorded start intent is delivered here
        // by hand.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
    }

    /** The user granted what the permission screen asks for. */
    public static void grantAll(android.app.Application app) throws Exception {
        // Grants every permission the manifest requests.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app.getSystemService(android.os.PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** The launcher activity, opened as the home screen does. */
    public static FragmentActivity launch() {
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(PttActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /**
     * Checks before sleeping, so a condition already true returns at once; at most 300 polls of
     * 100 ms, about 30 s. Idling the main looper between polls lets posted UI work run.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Depth-first search of the fragment tree that returns the first visible instance of the type.
     * A hidden match is skipped, but its children are still searched. Only added fragments are
     * descended into, whose child managers are attached.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts the activity's window shows. */
    public static String shown(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit texts are TextViews too; each non-empty text becomes one line indented
        // by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
