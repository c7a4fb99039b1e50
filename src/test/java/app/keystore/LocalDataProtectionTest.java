package app.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.milalia.eptt.android.PttApp;
import com.milalia.eptt.android.service.ESChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.security.Security;

import androidkeystore.AndroidKeyStoreStandIn;

/**
 * An intent that asks the launcher activity to launch the service makes the app create its
 * key store first (PttService.createKeyStoreAsync, KeyStoreHelper.init: the Android Keystore master
 * key and the Tink-encrypted secret preferences); when it is ready the service is started.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataProtectionTest {

    @Test
    public void launchServiceCreatesKeyStoreFirst() throws Exception {
        Security.addProvider(new AndroidKeyStoreStandIn());
        try {
            PttApp app = (PttApp) RuntimeEnvironment.getApplication();
            Class<?> launcher = com.google.gson.internal.a_2.mainActivityClass(app);
            Robolectric.buildActivity(launcher.asSubclass(Activity.class), new Intent(Intent.ACTION_MAIN)
                    .putExtra("com.milalia.eptt.android.LAUNCH_SERVICE", 0)).setup();
            Intent started = null;
            for (int i = 0; i < 100 && (started = shadowOf(app).getNextStartedService()) == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull("secret prefs", KeyStoreHelper.secretPrefs);
            assertNotNull("service started", started);
            assertEquals(ESChatService.class.getName(), started.getComponent().getClassName());
        } finally {
            Security.removeProvider("AndroidKeyStore");
            // The key store lives as long as the process; the next test starts a new one.
            KeyStoreHelper.secretPrefs = null;
            KeyStoreHelper.prefs = null;
        }
    }
}
