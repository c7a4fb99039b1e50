package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.shown;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.core.common.MessageReceiver;
import com.renvetro.eptt.android.R;
import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.state.GroupActions;
import pttserver.PttServer;

/**
 * The app's own SEND_MSG intent: it names a group (type 1 with the "group" receiver, as
 * CallIntentFactory builds it), whose compose screen opens with the intent's text and sends it to its
 * members.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageIntentTest {

    @Test
    public void sendMessageIntentOpensGroupCompose() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            launchRegistered();
            // once the group list has come after registration: a group the app doesn't hold opens nothing
            waitFor(() -> GroupActions.getGroupByGid(5001) != null);
            Intent sendMsg = new Intent("com.milalia.eptt.android.intent.action.SEND_MSG")
                    .putExtra("type", 1).putExtra("group", new MessageReceiver(5001, "Dispatch"))
                    .putExtra(Intent.EXTRA_TEXT, "Dispatch, copy");
            FragmentActivity activity = Robolectric.buildActivity(PttActivity.class, sendMsg).setup().get();
            waitFor(() -> find(activity.getSupportFragmentManager(), MessageComposeFragment.class) != null);
            assertTrue("the compose screen shows; the screen:\n" + shown(activity),
                    find(activity.getSupportFragmentManager(), MessageComposeFragment.class) != null);
            // the intent's text fills the compose input, and is sent as it stands
            waitFor(() -> String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()).equals("Dispatch, copy"));
            assertTrue("the compose input holds the intent's text",
                    String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()).equals("Dispatch, copy"));
            activity.findViewById(R.id.imvSend).performClick();
            // carol is in Dispatch alone of the two groups: she gets it only as Dispatch's message
            List<String> carolGets = new ArrayList<>();
            waitFor(() -> {
                carolGets.clear();
                carolGets.addAll(server.fetchMessages(103));
                return carolGets.toString().contains("Dispatch, copy");
            });
            assertTrue("carol, a member of Dispatch, fetched the message: " + carolGets, carolGets.toString().contains("Dispatch, copy"));
        } finally {
            server.stop();
        }
    }
}
