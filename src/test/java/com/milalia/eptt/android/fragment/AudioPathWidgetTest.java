package com.milalia.eptt.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.renvetro.eptt.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.audio.VoiceAudioController;
import app.injection.ChatServiceConnection;
import app.state.CallManager;
import pttserver.PttServer;

/**
 * The handset has a speaker and an earpiece. In bob's call, the in-call screen's audio path button shows
 * the floating widget's audio path list; choosing the earpiece there routes the call's audio to it. A tap on the
 * widget closes the list.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPathWidgetTest {

    @Test
    public void chosenPathRoutesTheCallAudio() throws Exception {
        PttServer server = PttServer.start("12345", new File("stubs/directory.json"), 18080, 0, -1);
        try {
            AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
            shadowOf(audio).addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioPort.ROLE_SINK), false);
            shadowOf(audio).addOutputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioPort.ROLE_SINK), false);
            shadowOf(audio).addInputDevice(device(AudioDeviceInfo.TYPE_BUILTIN_MIC, AudioPort.ROLE_SOURCE), false);
            FragmentActivity activity = MainTabsTest.launchRegistered();
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class) != null);
            TabFragment tabs = MainTabsTest.find(activity.getSupportFragmentManager(), TabFragment.class);
            assertNotNull("the main screen shows: " + activity.getSupportFragmentManager().getFragments(), tabs);
            server.callFrom(102, 5001);
            // the call's own tab, once it is there (the call may be counted before its tab comes)
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() > 0 && ReceiveCallTest.hasTab(tabs, "In call"));
            ReceiveCallTest.openTab(tabs, "In call");
            ReceiveCallTest.waitTicking(() -> MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class) != null);
            InCallScreenFragment inCall = MainTabsTest.find(activity.getSupportFragmentManager(), InCallScreenFragment.class);
            assertNotNull("the in-call screen shows: " + MainTabsTest.shown(activity), inCall);

            inCall.callViewBinding.imvAudioPath.performClick();
            ReceiveCallTest.waitTicking(() -> earpieceRow(activity) != null);
            AudioPathWidgetFragment widget = MainTabsTest.find(activity.getSupportFragmentManager(), AudioPathWidgetFragment.class);
            assertNotNull("the audio path widget shows: " + MainTabsTest.shown(activity), widget);
            TextView earpiece = earpieceRow(activity);
            assertNotNull("the earpiece is listed: " + MainTabsTest.shown(activity), earpiece);

            VoiceAudioController controller = ChatServiceConnection.serviceCore.service.coreManager.bluetoothHelper.audioState;
            assertEquals("the speaker comes first", AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, controller.outputDevice.getType());
            earpiece.performClick();
            ReceiveCallTest.waitTicking(() -> controller.outputDevice != null
                    && controller.outputDevice.getType() == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE);
            assertEquals("the call's audio goes to the earpiece", AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, controller.outputDevice.getType());

            // The list is the floating widget's, which shows outside calls too (playback, the drawer): after "End
            // call" the user's tap on the widget closes it
            shadowOf(activity).clickMenuItem(R.id.options_menu_end_call);
            ReceiveCallTest.waitTicking(() -> CallManager.getCallCount() == 0);
            activity.findViewById(R.id.eschat_widget).performClick();
            ReceiveCallTest.waitTicking(() -> !MainTabsTest.shown(activity).contains(activity.getString(R.string.earpiece)));
            assertFalse("the list is closed: " + MainTabsTest.shown(activity), MainTabsTest.shown(activity).contains(activity.getString(R.string.earpiece)));

            // An audio setup before any preferred device list is handed over (as at the service's start) keeps the path
            controller.preferredDevices = null;
            controller.setupAudio(false, false);
            assertEquals("the earpiece stays", AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, controller.outputDevice.getType());
        } finally {
            server.stop();
        }
    }

    /** A device of the handset: Robolectric's builder leaves its port without a role (neither sink nor source). */
    private static AudioDeviceInfo device(int type, int role) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        ReflectionHelpers.setField(AudioPort.class, ReflectionHelpers.getField(info, "mPort"), "mRole", role);
        return info;
    }

    private static TextView earpieceRow(FragmentActivity activity) {
        AudioPathWidgetFragment widget = MainTabsTest.find(activity.getSupportFragmentManager(), AudioPathWidgetFragment.class);
        return widget == null ? null : find(widget.requireView(), activity.getString(R.string.earpiece));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView inner = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
