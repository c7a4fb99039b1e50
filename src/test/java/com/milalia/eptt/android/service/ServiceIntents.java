package com.milalia.eptt.android.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.milalia.eptt.android.PttAppMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreStandIn;
import app.state.CoreStateAccessor;

/**
 * The service as other apps and Android reach it: started by the app, provisioned, registered and with
 * its groups; then intents to onStartCommand and the service's broadcasts.
 */
final class ServiceIntents {
    static final String P = "com.milalia.eptt.android.";
    final Application app = RuntimeEnvironment.getApplication();
    final ServiceController<ESChatService> controller = Robolectric.buildService(ESChatService.class);

    ServiceIntents() throws Exception {
        AndroidKeyStoreStandIn.install();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        app.getSharedPreferences("eschat-prefs", Context.MODE_PRIVATE).edit().putString("activationCode", "12345").commit();
        ESChatService service = controller.create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ESChatService.class), service.binder);
        PttAppMain.startChatService((PttAppMain) app);
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        waitFor(() -> CoreStateAccessor.isRegistered() && service.coreManager.groups != null);
        assertTrue("registered, with its groups", CoreStateAccessor.isRegistered() && service.coreManager.groups != null);
    }

    /** As another app would: startService with the action, which Android hands to onStartCommand. */
    void send(Intent intent) {
        intent.setComponent(new ComponentName(app, ESChatService.class));
        shadowOf(app).clearStartedServices();
        app.startService(intent);
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
    }

    Intent awaitBroadcast(String action) throws InterruptedException {
        waitFor(() -> sent(app, action));
        for (Intent sent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
            if (action.equals(sent.getAction())) {
                return sent;
            }
        }
        return null;
    }

    static boolean sent(Application app, String action) {
        // a copy: the app's threads add to the shadow's list while it is read
        return new ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /** As MainTabsTest.waitFor, with the looper clock running: a PTT press is a delayed message. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}
