package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.messaging.MessagingTest.openThread;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import pttserver.PttServer;

/** Paging within a thread's compose screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagePagingTest {

    /**
     * A thread longer than a page (50 messages on this screen) opens at ten before its first
     * unread message: alice's own 50 messages, sent from another of her sessions, then bob's
     * answer. Scrolling up to the top of the list loads the earlier ones.
     */
    @Test
    public void earlierMessagesLoadAtTheTop() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = launchRegistered();
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            for (int i = 1; i <= 50; i++) {
                server.sendMessage(101, 102, String.format("Msg %02d", i));
            }
            server.sendMessage(102, 101, "Msg 51");
            openThread(activity, "Msg 51");
            RecyclerView list = activity.findViewById(R.id.rvMessages);
            String first = shownAt(list, 0, "Msg 41");
            int firstCount = list.getAdapter().getItemCount();
            assertTrue("the newest page only, from Msg 41 (" + firstCount + " messages):\n" + first,
                    first.contains("Msg 41") && firstCount == 11);
            waitFor(() -> {
                // the user scrolls from the newest message up to the top (again, while it loads)
                if (list.getAdapter().getItemCount() < 51) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    ShadowLooper.idleMainLooper();
                    list.scrollBy(0, -100000);
                }
                return list.getAdapter().getItemCount() >= 51;
            });
            String top = shownAt(list, 0, "Msg 01");
            assertTrue("earlier messages loaded at the top (" + list.getAdapter().getItemCount() + " messages):\n" + top,
                    top.contains("Msg 01") && list.getAdapter().getItemCount() == 51);
        } finally {
            server.stop();
        }
    }

    /** The compose screen's texts, scrolled to position, once they hold text. */
    private static String shownAt(RecyclerView list, int position, String text) throws InterruptedException {
        StringBuilder shown = new StringBuilder();
        waitFor(() -> {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            shown.setLength(0);
            texts(list, shown);
            return shown.indexOf(text) >= 0;
        });
        return shown.toString();
    }
}
