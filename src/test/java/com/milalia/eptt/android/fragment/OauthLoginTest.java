package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import app.state.CoreStateAccessor;
import pttserver.PttServer;

/**
 * An account that signs in by OAuth. The provisioning's configuration names only where to
 * sign in, so the app shows the sign-in page; the identity provider's redirect to
 * https://localhost with the access token goes back into the core, which fetches the user's
 * configuration with it and registers.
 */
@RunWith(RobolectricTestRunner.class)
public class OauthLoginTest {

    @Test
    public void oauthSignInRegisters() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            server.useOauth();
            MainTabsTest.startService();
            FragmentActivity activity = MainTabsTest.launch();

            // The sign-in page opens with the provider's url, the token response type and the redirect
            MainTabsTest.waitFor(() -> MainTabsTest.find(activity.getSupportFragmentManager(), OauthFragment.class) != null);
            System.out.println("Screen:\n" + MainTabsTest.shown(activity));
            OauthFragment oauth = MainTabsTest.find(activity.getSupportFragmentManager(), OauthFragment.class);
            assertNotNull("the OAuth sign-in screen shows", oauth);
            WebView web = oauth.binding.webView;
            String page = shadowOf(web).getLastLoadedUrl();
            System.out.println("Sign-in page: " + page);
            assertTrue(page, page.startsWith(server.baseUrl() + "/oauth/authorize?response_type=token&client_id="));

            // The system builds the screen again after a rotation or a process restore, from its class
            // and its saved arguments: it keeps the provider's url and the response type
            Fragment rebuilt = activity.getSupportFragmentManager().getFragmentFactory()
                    .instantiate(OauthFragment.class.getClassLoader(), OauthFragment.class.getName());
            rebuilt.setArguments(oauth.getArguments());
            assertEquals(server.baseUrl() + "/oauth/authorize", ((OauthFragment) rebuilt).getUrl());
            assertEquals("token", ((OauthFragment) rebuilt).getResponseType());

            // alice signs in on the page; the provider sends the browser back to the redirect
            HttpURLConnection c = (HttpURLConnection) new URL(page + "&username=alice").openConnection();
            c.setInstanceFollowRedirects(false);
            String redirect = c.getHeaderField("Location");
            c.disconnect();
            assertTrue(redirect, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

            MainTabsTest.waitFor(() -> CoreStateAccessor.isRegistered()
                    && MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            System.out.println("After sign-in:\n" + MainTabsTest.shown(activity));
            assertTrue("registered as alice", CoreStateAccessor.isRegistered());
            assertNotNull("the tabs show", MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class));
        } finally {
            server.stop();
        }
    }
}
