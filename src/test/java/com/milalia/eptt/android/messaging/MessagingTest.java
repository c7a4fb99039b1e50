package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.fragment.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.renvetro.eptt.android.R;

import pttserver.PttServer;

/**
 * Bob's message, stored by the stand-in's messaging web service, is fetched by the app
 * (told over signalling) and its thread shows on the Messages tab; alice answers from the thread's
 * compose screen, where it shows undelivered until bob's handset fetches it from the service, then
 * delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    @Test
    public void receivedMessageShowsInThreadList() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            assertTrue("bob's message stored", server.sendMessage(102, 101, "Hello from Bob") > 0);
            // the message's notification offers its actions (view it; call bob back once his contact is known)
            NotificationManager nm = activity.getSystemService(NotificationManager.class);
            waitFor(() -> shadowOf(nm).getNotification(2) != null);
            Notification notification = shadowOf(nm).getNotification(2);
            assertNotNull("the message notified", notification);
            List<String> actions = new ArrayList<>();
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                actions.add(String.valueOf(action.title));
            }
            assertTrue("the notification's actions: " + actions, actions.contains(activity.getString(R.string.view)));
            // alice opens the thread and answers from the compose screen: bob's handset gets it
            openThread(activity, "Hello from Bob");
            ((EditText) activity.findViewById(R.id.edtMessageCompose)).setText("On my way");
            activity.findViewById(R.id.imvSend).performClick();
            // her answer shows in the thread, not yet delivered while bob's handset hasn't fetched it
            String sent = composeShows(activity, "  On my way\n", "  Undelivered\n");
            assertTrue("alice's answer shown undelivered:\n" + sent, sent.contains("  On my way\n") && sent.contains("  Undelivered\n"));
            List<String> bobGets = new ArrayList<>();
            waitFor(() -> {
                bobGets.addAll(server.fetchMessages(102));
                return bobGets.toString().contains("On my way");
            });
            assertTrue("bob's handset fetched alice's answer: " + bobGets, bobGets.toString().contains("On my way"));
            // the stand-in tells alice's handset, which asks for the status of her messages
            String delivered = composeShows(activity, "  On my way\n", "  Delivered\n");
            assertTrue("alice's answer shown delivered:\n" + delivered, delivered.contains("  Delivered\n"));
        } finally {
            server.stop();
        }
    }

    /** The compose screen's texts, scrolled to its newest message, once they hold both texts. */
    private static String composeShows(FragmentActivity activity, String text, String status) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2 && (shown.indexOf(text) < 0 || shown.indexOf(status) < 0); i++) {
            waitFor(() -> {
                RecyclerView list = activity.findViewById(R.id.rvMessages);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                ShadowLooper.idleMainLooper();
                shown.setLength(0);
                texts(list, shown);
                return shown.indexOf(text) >= 0 && shown.indexOf(status) >= 0;
            });
        }
        return shown.toString();
    }

    /** Opens the thread whose row on the Messages tab shows text, once it shows it. */
    static void openThread(FragmentActivity activity, String text) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        // The thread list is read each time the screen starts: the user leaves the app
        // and comes back while the message is on its way
        waitFor(() -> {
            MessagesListFragment list = find(activity.getSupportFragmentManager(), MessagesListFragment.class);
            shown.setLength(0);
            if (list != null) {
                texts(list.requireView(), shown);
            }
            if (shown.indexOf(text) < 0) {
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
                InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
            }
            return shown.indexOf(text) >= 0;
        });
        assertTrue("thread listed with " + text + ":\n" + shown, shown.indexOf(text) >= 0);
        View row = view(find(activity.getSupportFragmentManager(), MessagesListFragment.class).requireView(), text);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        waitFor(() -> find(activity.getSupportFragmentManager(), MessageComposeFragment.class) != null);
    }

    public static View view(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = view(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
