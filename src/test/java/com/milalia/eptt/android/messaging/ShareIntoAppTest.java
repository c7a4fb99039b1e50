package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.renvetro.eptt.android.R;
import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pttserver.PttServer;

/**
 * Job 20: another app shares a text (ACTION_SEND, text/plain) into the app: the activity the
 * manifest's filter picks hands it through IntentProcessor and the intent events to
 * PttActivity2.onComposeMessage, which opens the Messages tab with the share instructions; the thread
 * picked there opens with the shared text.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppTest {

    @Test
    public void sharedTextOpensCompose() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            launchRegistered();
            assertTrue("bob's message stored", server.sendMessage(102, 101, "Hello from Bob") > 0);
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "Meet at gate 4");
            FragmentActivity activity = Robolectric.buildActivity(PttActivity.class, share).setup().get();
            // A share names no receiver: the Messages tab opens, with the instructions to pick one
            waitFor(() -> find(activity.getSupportFragmentManager(), MessagesListFragment.class) != null
                    && ShadowToast.getTextOfLatestToast() != null);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            assertTrue("the Messages tab shows", find(activity.getSupportFragmentManager(), MessagesListFragment.class) != null);
            assertEquals(activity.getString(R.string.share_message_instructions), ShadowToast.getTextOfLatestToast());
            // the thread she picks opens with the shared text in its input
            MessagingTest.openThread(activity, "Hello from Bob");
            waitFor(() -> String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()).equals("Meet at gate 4"));
            assertEquals("Meet at gate 4", String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()));
        } finally {
            server.stop();
        }
    }
}
