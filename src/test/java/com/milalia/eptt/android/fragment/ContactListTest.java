package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import pttserver.PttServer;

/**
 * Job 11: after registration the contact list is fetched from the list web service (signed,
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
            MainTabsTest.waitFor(() -> {
                ContactListFragment contacts = MainTabsTest.find(activity.getSupportFragmentManager(), ContactListFragment.class);
                shown.setLength(0);
                if (contacts != null) {
                    MainTabsTest.texts(contacts.requireView(), shown);
                }
                return shown.indexOf("dave") >= 0;
            });
            System.out.println("Contacts:\n" + shown);
            for (String user : new String[] {"bob", "carol", "dave"}) {
                assertTrue(user + " on the contacts tab", shown.indexOf(user) >= 0);
            }
        } finally {
            server.stop();
        }
    }
}
