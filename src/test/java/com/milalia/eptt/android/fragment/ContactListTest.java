package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * After registration the contact list is fetched from the list web service (signed,
 * encrypted transactions under the key agreement's keys) and the contacts tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    @Test
    public void contactsTabShowsDirectoryUsers() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // The account's contacts and groups tabs (feature keys 11 and 12), granted by the test
            server.grantFeatureKeys(11, 12);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            StringBuilder shown = new StringBuilder();
            int[] rows = {0};
            MainTabsTest.waitFor(() -> {
                ContactListFragment contacts = MainTabsTest.find(activity.getSupportFragmentManager(), ContactListFragment.class);
                shown.setLength(0);
                if (contacts != null) {
                    MainTabsTest.texts(contacts.requireView(), shown);
                    RecyclerView list = find(contacts.requireView());
                    rows[0] = list != null && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
                }
                return rows[0] == 3 && shown.indexOf("bob") >= 0;
            });
            System.out.println("Contacts (" + rows[0] + " rows):\n" + shown);
            // The rows the screen has room for are drawn: bob's is the first
            assertTrue("bob on the contacts tab", shown.indexOf("bob") >= 0);
            assertEquals("bob, carol and dave listed", 3, rows[0]);
        } finally {
            server.stop();
        }
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView inner = find(((ViewGroup) view).getChildAt(i));
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
