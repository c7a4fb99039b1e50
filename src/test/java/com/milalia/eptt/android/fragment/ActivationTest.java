package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.service.ESChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.util.function.BooleanSupplier;

import androidkeystore.AndroidKeyStoreStandIn;
import app.injection.ChatServiceConnection;
import pttserver.PttServer;

/**
 * From the program's start (PttApp, the launcher activity opened as the home screen does, the service it
 * starts and binds) the user types an activation code on the activation screen and presses the activate button; a
 * refused code is told, and the right one provisions against the stand-in server that its provisionUrl setting
 * names, registers and shows the main screen's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private PttServer server;
    private Application app;
    private ActivityController<? extends Activity> screenController;
    private ServiceController<ESChatService> serviceController;
    private Activity activity;
    private ESChatService service;

    @Before
    public void start() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = PttServer.start("12345", new File("stubs/directory.json"), 0, 0, -1);
        app = RuntimeEnvironment.getApplication();
        // The device is online and the app's provisionUrl setting names this run's stand-in
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("provisionUrl", server.baseUrl() + "/provision/handset.php");
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        // The user allowed what the onboarding asks for
        MainTabsTest.grantAll(app);

        // The launcher activity, opened as the home screen does: it starts and binds the service itself
        screenController = Robolectric.buildActivity(com.google.gson.internal.a_2.mainActivityClass(app).asSubclass(Activity.class),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        activity = screenController.setup().get();
        serviceController = createStartedService(app);
        service = serviceController.get();
    }

    /** As Android does: creates the service the app started, then hands its binder to the app's connections. */
    public static ServiceController<ESChatService> createStartedService(Application app) {
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<ESChatService> controller = Robolectric.buildService(ESChatService.class, started);
        ESChatService service = controller.create().startCommand(0, 1).get();
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceConnected(new ComponentName(app, ESChatService.class), service.onBind(started));
        }
        return controller;
    }

    /** The screen and the service go, and the app's connection hears so, as when Android ends the process. */
    @After
    public void stop() {
        screenController.pause().stop().destroy();
        serviceController.destroy();
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            c.onServiceDisconnected(new ComponentName(app, ESChatService.class));
        }
        ShadowLooper.idleMainLooper();
        // A new process starts with no callbacks on the connection (its state is static)
        ChatServiceConnection.callbacks.clear();
        server.stop();
    }

    @Test
    public void refusedThenAcceptedCode() throws Exception {
        // A code the server refuses: the screen gets the core's error, closes its signing-in dialog, tells the
        // user and allows another try; nothing is stored
        activate("99999");
        waitFor(() -> screen() != null && screen().getAllowActivation()
                && !screen().getDialogFactory().isDialogShowing("SIGNING_IN") && !dialogText("ERROR").isEmpty());
        assertTrue("the refusal is told: " + dialogText("ERROR"),
                dialogText("ERROR").contains(activity.getString(com.renvetro.eptt.android.R.string.invalidActivationCode)));
        assertTrue("activation allowed again", screen().getAllowActivation());
        assertFalse("signing-in dialog closed", screen().getDialogFactory().isDialogShowing("SIGNING_IN"));
        assertNull("nothing provisioned", service.coreManager.configFileManager.getProvisionInfo());

        // The code the server gives out: the reply is stored and the core registers with the server it names
        activate("12345");
        waitFor(() -> service.coreManager.configFileManager.getProvisionInfo() != null);
        assertNotNull("the provisioning reply is stored", service.coreManager.configFileManager.getProvisionInfo());
        for (int i = 0; i < 200 && !service.coreManager.isCoreRegistered(); i++) {
            Thread.sleep(100);
        }
        assertTrue("registered", service.coreManager.isCoreRegistered());
        waitFor(() -> shown(TabFragment.class) != null);
        assertNotNull("the main screen shows its tabs", shown(TabFragment.class));
    }

    @Test
    public void activationLinkWithoutCodeKeepsScreen() {
        // An activation link with no code opened on the running app: nothing is activated, the screen stays
        waitFor(() -> screen() != null && screen().getAllowActivation());
        screenController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("eptt://activate")));
        ShadowLooper.idleMainLooper();
        assertTrue("activation still allowed", screen() != null && screen().getAllowActivation());
        assertNull("nothing provisioned", service.coreManager.configFileManager.getProvisionInfo());
    }

    /** The texts of the dialog the app shows under the tag, or "" while none is. */
    public static String dialogText(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        StringBuilder text = new StringBuilder();
        if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
            MainTabsTest.texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    private String dialogText(String tag) {
        return dialogText((FragmentActivity) activity, tag);
    }

    private void activate(String code) {
        waitFor(() -> screen() != null && screen().getAllowActivation());
        screen().getBinding().activationCodeEditText.setText(code);
        screen().getBinding().provisionButton.performClick();
    }

    private ActivationFragment screen() {
        return shown(ActivationFragment.class);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Runs the main looper while the app's threads work, for at most 20 s. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
