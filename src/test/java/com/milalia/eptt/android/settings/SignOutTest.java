/*
 * Signs out from the drawer and checks both sides of it. The server's system-info endpoint, read
 * by registeredUsers, must count one registered user before and none after, and the activity must
 * show the activation screen. The drawer item first opens a confirmation dialog fragment tagged
 * SIGN_OUT, and its positive button is clicked to go on.
 */
package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.milalia.eptt.android.fragment.ActivationFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Sign out, confirmed, takes the user off the server and back to the activation screen. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signOutLeavesServer() throws Exception {
        onMainScreen(activity -> {
            assertEquals(1, registeredUsers());
            openDrawerItem(activity, R.id.nav_sign_out);
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SIGN_OUT");
            assertNotNull("sign out asks first", dialog);
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Both conditions are polled together, since the server's count and the screen change
            // need not land at the same moment.
            waitFor(() -> registeredUsers() == 0
                    && find(activity.getSupportFragmentManager(), ActivationFragment.class) != null);
            assertEquals("no longer registered at the server", 0, registeredUsers());
            assertNotNull("the activation screen shows", find(activity.getSupportFragmentManager(), ActivationFragment.class));
        });
    }

    /** The server's count of registered users, from its system-info service. */
    private static int registeredUsers() {
        // Port 18080 is the one onMainScreen starts the server on.
        try (InputStream in = new URL("http://127.0.0.1:18080/api/v2/about/system").openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("registeredUsers").getAsInt();
        } catch (Exception e) {
            // Any failure, such as a refused connection or a reply without registeredUsers, gives
            // -1. That value matches neither 1 nor 0, so waitFor keeps polling and the asserts
            // fail, and the exception never escapes.
            return -1;
        }
    }
}
