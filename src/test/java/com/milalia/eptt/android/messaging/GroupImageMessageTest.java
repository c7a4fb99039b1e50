/*
 * Drives the registered app under Robolectric against a local PttServer and checks what user 102
 * fetches from it. The text goes out through the Field team row's context menu: the test waits for
 * the groups tab, finds the row, selects send_group_message, types and sends. It then polls
 * fetchMessages(102) and checks that alice's rvMessages thread shows the text. For the photo, it
 * writes a small JPEG to the cache dir and registers a gallery that can answer the picker's
 * intent. It then walks attach button, picker tile and gallery result, sends, and decodes the part
 * bob fetches to check its JPEG header.
 */
package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.texts;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static com.milalia.eptt.android.messaging.MessagingTest.view;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.fragment.ImagePickerFragment;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pttserver.PttServer;

/**
 * Alice sends a group a text from its context menu on the groups tab, then an image picked
 * from the gallery; bob, the group's other member, fetches both from the messaging web service.
 * Her text shows in her thread, new with it.
 */
@RunWith(RobolectricTestRunner.class)
// JPEG encoding and decoding of the photo
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupImageMessageTest {

    @Test
    @Config(qualifiers = "h800dp")
    public void groupAndImageMessagesReachMembers() throws Exception {
        // The server is stopped in the finally block, so it goes down even when an assertion or
        // wait fails.
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            // Keys are granted before the app is launched and registers.
            server.grantFeatureKeys(11, 12);
            FragmentActivity activity = launchRegistered();
            // alice opens the context menu of Field team (alice, bob) on the groups tab, as a long
            // press does, and sends the group a message
            waitFor(() -> find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            // Looked up again because the waitFor lambda only reports that the fragment exists and
            // keeps no reference.
            TabFragment tabs = find(activity.getSupportFragmentManager(), TabFragment.class);
            waitFor(() -> tabs.tabLayout.getTabCount() > 1);
            // The earlier wait for more than one tab keeps getTabAt(1) from returning null here.
            tabs.tabLayout.getTabAt(1).select();
            // A one-element array lets the lambda store the found view, since lambdas may only
            // capture effectively final locals.
            View[] row = new View[1];
            waitFor(() -> {
                GroupListFragment groups = find(activity.getSupportFragmentManager(), GroupListFragment.class);
                // view() returns the first TextView, depth first, whose text contains "Field
                // team", not the row that holds it.
                row[0] = groups != null ? view(groups.binding.groupList, "Field team") : null;
                return row[0] != null;
            });
            // Climbs from that TextView until its parent is the RecyclerView itself, leaving
            // row[0] on the list's direct child, the view that builds the context menu.
            while (row[0].getParent() != find(activity.getSupportFragmentManager(), GroupListFragment.class).binding.groupList) {
                row[0] = (View) row[0].getParent();
            }
            // createContextMenu fills this builder with the row's items; onMenuItemSelected with
            // FEATURE_CONTEXT_MENU then hands the chosen item to the activity's context-menu
            // handling.
            ContextMenuBuilder menu = new ContextMenuBuilder(activity);
            row[0].createContextMenu(menu);
            activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menu.findItem(R.id.send_group_message));
            waitFor(() -> find(activity.getSupportFragmentManager(), MessageComposeFragment.class) != null);
            ((EditText) activity.findViewById(R.id.edtMessageCompose)).setText("Field team, report in");
            activity.findViewById(R.id.imvSend).performClick();
            // Parts are added on every poll without clearing, so anything fetched on an earlier
            // poll stays in the list.
            List<String> bobGets = new ArrayList<>();
            waitFor(() -> {
                bobGets.addAll(server.fetchMessages(102));
                return bobGets.toString().contains("Field team, report in");
            });
            assertTrue("bob's handset fetched the group's message: " + bobGets, bobGets.toString().contains("Field team, report in"));

            // alice's thread, new with this message, shows it
            StringBuilder thread = new StringBuilder();
            waitFor(() -> {
                // Cleared on each poll so text gathered from an older layout cannot satisfy the
                // check.
                thread.setLength(0);
                texts(activity.findViewById(R.id.rvMessages), thread);
                return thread.indexOf("Field team, report in") >= 0;
            });
            assertTrue("alice's group message in her thread:\n" + thread, thread.indexOf("Field team, report in") >= 0);

            // then a photo: the attach button opens the image picker, its gallery tile the gallery,
            // which hands back a JPEG
            File photo = new File(activity.getCacheDir(), "photo.jpg");
            // A 64 by 48 bitmap filled with one colour and compressed at quality 90 yields a
            // small, valid JPEG file.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The permission is granted on the shadow application up front, so the picker's check
            // passes without a prompt.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            ResolveInfo gallery = new ResolveInfo();
            gallery.activityInfo = new ActivityInfo();
            gallery.activityInfo.packageName = "com.example.gallery";
            gallery.activityInfo.name = "com.example.gallery.Pick";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new ActivityResultContracts.GetMultipleContents().createIntent(activity, "image/*"), gallery);
            activity.findViewById(R.id.ivAttach).performClick();
            RecyclerView[] tiles = new RecyclerView[1];
            waitFor(() -> {
                ImagePickerFragment picker = find(activity.getSupportFragmentManager(), ImagePickerFragment.class);
                tiles[0] = picker != null ? picker.imagePickerBinding.messageList : null;
                // More than one child is required because the tile at index 1 is clicked next.
                return tiles[0] != null && tiles[0].getChildCount() > 1;
            });
            tiles[0].getChildAt(1).performClick();
            ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
            // The assignment inside the condition keeps the captured start-for-result so its
            // intent can be answered.
            waitFor(() -> (pick[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
            // Answering with RESULT_OK and a file Uri for the photo delivers it to whichever
            // launcher started that intent.
            shadowOf(activity).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            waitFor(() -> activity.findViewById(R.id.imageAttachmentGroup).getVisibility() == View.VISIBLE);
            activity.findViewById(R.id.imvSend).performClick();
            List<String> images = new ArrayList<>();
            waitFor(() -> {
                for (String part : server.fetchMessages(102)) {
                    // Parts without a space are taken to be image payloads: the text "Field team,
                    // report in" has spaces, and Base64 text has none.
                    if (!part.contains(" ")) {
                        images.add(part);
                    }
                }
                return !images.isEmpty();
            });
            assertTrue("bob's handset fetched the photo", !images.isEmpty());
            // URL_SAFE decoding matches the '-' and '_' alphabet; & 0xff turns a signed byte such
            // as -1 into 255, so it compares equal to 0xff, and 0xFF 0xD8 is the JPEG
            // start-of-image marker.
            byte[] jpeg = Base64.decode(images.get(0), Base64.URL_SAFE);
            assertTrue("the photo is a JPEG", jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        } finally {
            server.stop();
        }
    }
}
