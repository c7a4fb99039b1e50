/*
 * Opens the email support screen from the drawer, fills in an address and a message made unique
 * with System.nanoTime, and taps send. It then scans the server's upload folder in the system temp
 * directory for the zip whose mesg.txt holds that message. upload reads each file's entries and
 * fills names with that zip's entry names. On a match it stores the zip's sdk-info.txt in the
 * static sdkInfo, which the test checks once upload has returned.
 */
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
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The support message sent from the email support screen reaches the server inside the uploaded logs. */
@RunWith(RobolectricTestRunner.class)
public class EmailSupportTest {

    /**
     * The nanoTime suffix lets upload tell this run's zip apart from earlier uploads left in the
     * same shared folder.
     */
    private static final String MESSAGE = "No audio on Dispatch " + System.nanoTime();
    /** The sdk-info.txt of the upload that upload found. */
    private static String sdkInfo;

    @Test
    public void emailSupportUploadsLogs() throws Exception {
        File uploads = new File(System.getProperty("java.io.tmpdir"), "pttserver-uploads");
        onMainScreen(activity -> {
            openDrawerItem(activity, R.id.nav_email_support);
            EmailSupportFragment screen = find(activity.getSupportFragmentManager(), EmailSupportFragment.class);
            assertNotNull("the email support screen shows", screen);
            ((EditText) activity.findViewById(R.id.email_adr)).setText("alice@example.com");
            ((EditText) activity.findViewById(R.id.msg)).setText(MESSAGE);
            // Idling lets the text set on both fields settle before the send icon is clicked.
            ShadowLooper.idleMainLooper();
            activity.findViewById(R.id.send_icon).performClick();
            List<String> names = new ArrayList<>();
            waitFor(() -> upload(uploads, names) != null);
            // waitFor only yields true or false, so upload runs once more to get the message text;
            // it leaves names and sdkInfo set from the matching zip.
            String message = upload(uploads, names);
            assertNotNull("the server received the logs with the message", message);
            assertTrue(message, message.contains("Email: alice@example.com"));
            assertTrue("the provisioning file is in the logs: " + names, names.contains("provsion.txt"));
            // the primary server keeps its own entries next to the secondary server's
            assertTrue(sdkInfo, sdkInfo.contains("\nPrimary Server: \nName: 127.0.0.1\n"));
        });
    }

    /** The mesg.txt of the uploaded zip that holds this test's message, or null; names gets that zip's entries. */
    private static String upload(File dir, List<String> names) {
        File[] files = dir.listFiles();
        // If the folder does not exist yet, listFiles gives null. This is treated as no files, so
        // upload returns null and waitFor keeps polling.
        for (File f : files != null ? files : new File[0]) {
            String message = null;
            String info = null;
            // names is cleared for each file, so after a match it holds only the matching zip's
            // entries; after a scan with no match it holds the last file's.
            names.clear();
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(f))) {
                for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                    // Each entry is decoded as UTF-8 and every name goes into names, but only
                    // mesg.txt and sdk-info.txt are kept as text.
                    String text = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                    names.add(e.getName());
                    if (e.getName().equals("mesg.txt") && text.contains(MESSAGE)) {
                        message = text;
                    }
                    if (e.getName().equals("sdk-info.txt")) {
                        info = text;
                    }
                }
            } catch (IOException notAZip) {
                // another upload
            }
            // Only a zip whose mesg.txt held this run's message ends the scan and sets sdkInfo,
            // which is null if that zip had no sdk-info.txt.
            if (message != null) {
                sdkInfo = info;
                return message;
            }
        }
        return null;
    }
}
