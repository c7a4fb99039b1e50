package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.service.PttService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.injection.ChatServiceConnection;
import pttserver.PttServer;

/** Job 11: after registration the contact list is fetched from the list web service and shown. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    @Test
    public void contactsTabShowsDirectoryUsers() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            FragmentActivity activity = MainTabsTest.launchRegistered();
            PttService core = ChatServiceConnection.serviceCore.service.coreManager;
            MainTabsTest.waitFor(() -> core.contactList != null);
            assertTrue("contacts fetched", core.contactList != null);
            for (String user : new String[] {"bob", "carol", "dave"}) {
                assertTrue(user + " in the contact list", core.contactList.getEntry(user) != null);
            }
        } finally {
            server.stop();
        }
    }
}
