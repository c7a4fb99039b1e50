package com.milalia.eptt.android.settings;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.settings.DrawerJobs.onMainScreen;
import static com.milalia.eptt.android.settings.DrawerJobs.openDrawerItem;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Job 33: the support message sent from the email support screen arrives at the server as a log upload. */
@RunWith(RobolectricTestRunner.class)
public class EmailSupportTest {

    @Test
    public void emailSupportUploadsLogs() throws Exception {
        File uploads = new File(System.getProperty("java.io.tmpdir"), "pttserver-uploads");
        long start = System.currentTimeMillis();
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_email_support);
            EmailSupportFragment screen = find(activity.getSupportFragmentManager(), EmailSupportFragment.class);
            assertNotNull("the email support screen shows", screen);
            ((EditText) activity.findViewById(R.id.email_adr)).setText("alice@example.com");
            ((EditText) activity.findViewById(R.id.msg)).setText("No audio on Dispatch");
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.send_icon).performClick();
            waitFor(() -> newUpload(uploads, start) != null);
            File upload = newUpload(uploads, start);
            assertNotNull("the server received the logs", upload);
            assertTrue("a zip of the logs", upload.length() > 0);
        });
    }

    private static File newUpload(File dir, long since) {
        File[] files = dir.listFiles((d, name) -> name.startsWith("alice-"));
        if (files != null) {
            for (File f : files) {
                if (f.lastModified() >= since - 1000) {
                    return f;
                }
            }
        }
        return null;
    }
}
