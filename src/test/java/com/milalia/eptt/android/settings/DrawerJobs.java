package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.service.PttService;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.injection.ChatServiceConnection;
import pttserver.PttServer;

/**
 * The registered main screen that the drawer tests start from (one launch a test class: each class runs in a
 * JVM of its own, so the service's static binding of one test never reaches the next).
 */
public final class DrawerJobs {

    public interface Job {
        void run(FragmentActivity activity) throws Exception;
    }

    /** The registered main screen with its drawer, the stand-in server running. */
    public static void onMainScreen(Job job) throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            job.run(activity);
        } finally {
            server.stop();
        }
    }

    /** A tap on the drawer's item. */
    public static void openDrawerItem(FragmentActivity activity, int id) {
        NavigationView nav = activity.findViewById(com.renvetro.eptt.android.R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The service's core, as the app's screens reach it. */
    public static PttService core() {
        return ChatServiceConnection.serviceCore.service.coreManager;
    }
}
