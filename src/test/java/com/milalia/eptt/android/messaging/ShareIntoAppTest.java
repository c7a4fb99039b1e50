package com.milalia.eptt.android.messaging;

import static com.milalia.eptt.android.fragment.MainTabsTest.find;
import static com.milalia.eptt.android.fragment.MainTabsTest.launchRegistered;
import static com.milalia.eptt.android.fragment.MainTabsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.renvetro.eptt.android.R;
import com.renvetro.eptt.android.ui.PttActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import pttserver.PttServer;

/**
 * Another app shares a photo with a caption (ACTION_SEND, image/jpeg) into the app: the
 * activity the manifest's filter picks hands it through IntentProcessor and the intent events to
 * PttActivity2.onComposeMessage, which opens the Messages tab with the share instructions; the thread
 * picked there opens with the shared text and photo, and sends both.
 */
@RunWith(RobolectricTestRunner.class)
// JPEG encoding and decoding of the photo
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareIntoAppTest {

    @Test
    public void sharedPhotoAndTextAreSent() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            launchRegistered();
            assertTrue("bob's message stored", server.sendMessage(102, 101, "Hello from Bob") > 0);
            // a photo with a caption, from the gallery's share sheet
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                    .putExtra(Intent.EXTRA_TEXT, "Meet at gate 4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
            FragmentActivity activity = Robolectric.buildActivity(PttActivity.class, share).setup().get();
            // A share names no receiver: the Messages tab opens, with the instructions to pick one
            waitFor(() -> find(activity.getSupportFragmentManager(), MessagesListFragment.class) != null
                    && ShadowToast.getTextOfLatestToast() != null);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            assertTrue("the Messages tab shows", find(activity.getSupportFragmentManager(), MessagesListFragment.class) != null);
            assertEquals(activity.getString(R.string.share_message_instructions), ShadowToast.getTextOfLatestToast());
            // the thread she picks opens with the shared text in its input and the photo attached
            MessagingTest.openThread(activity, "Hello from Bob");
            waitFor(() -> String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()).equals("Meet at gate 4")
                    && attached(activity) == 1);
            assertEquals("Meet at gate 4", String.valueOf(((EditText) activity.findViewById(R.id.edtMessageCompose)).getText()));
            assertEquals("the photo attached", 1, attached(activity));
            // sent, bob's handset fetches the caption and the photo
            activity.findViewById(R.id.imvSend).performClick();
            List<String> bobGets = new ArrayList<>();
            waitFor(() -> {
                bobGets.clear();
                bobGets.addAll(server.fetchMessages(102));
                return bobGets.stream().anyMatch(part -> !part.contains(" "));
            });
            assertTrue("bob fetched the caption: " + bobGets, bobGets.toString().contains("Meet at gate 4"));
            String image = bobGets.stream().filter(part -> !part.contains(" ")).findFirst().orElse("");
            byte[] jpeg = Base64.decode(image, Base64.URL_SAFE);
            assertTrue("bob fetched the photo as a JPEG", jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        } finally {
            server.stop();
        }
    }

    private static int attached(FragmentActivity activity) {
        MessageComposeFragment compose = find(activity.getSupportFragmentManager(), MessageComposeFragment.class);
        return compose == null ? 0 : compose.getImagesAdapter().images.size();
    }
}
