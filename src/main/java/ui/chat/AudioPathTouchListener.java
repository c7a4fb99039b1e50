/*
 * Touch handler for the audio path widget fragment: when the finger lifts, it sends the
 * presenter's selected audio path to the running service's Bluetooth helper. The service is
 * reached through the static binding state in ChatServiceConnection. Each link of that chain is
 * checked before use, so an unbound or half-started service skips the selection without error.
 */
package ui.chat;

import android.view.MotionEvent;
import android.view.View;

import app.injection.ChatServiceConnection;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;

public final class AudioPathTouchListener implements View.OnTouchListener {
    public final AudioPathWidgetFragment fragment;



    public AudioPathTouchListener(AudioPathWidgetFragment audioPathWidgetFragment) {
        this.fragment= audioPathWidgetFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = AudioPathWidgetFragment.DEFAULT_PRESENTER_STATE;
        a_2.k("this$0", this.fragment);
        // A null event or any action other than ACTION_UP, such as down, move or cancel, does
        // nothing.
        boolean released = motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP;
        if (released) {
            AudioPathPresenter audioPathPresenter = this.fragment.audioPathPresenter;

            if (ChatServiceConnection.bound) {
                LocalBinder binder = ChatServiceConnection.serviceCore;
                if (binder != null) {
                    PttService service = binder.service.coreManager;
                    if (service != null) {
                        service.bluetoothHelper.selectAudioPath(audioPathPresenter.selectedPath);
                    }
                }
            }
            // The same path is requested again with a 1000 ms delay, and the binding is read again
            // from ChatServiceConnection instead of reusing the first block's values.
            if (ChatServiceConnection.bound) {
                LocalBinder binder = ChatServiceConnection.serviceCore;
                if (binder != null) {
                    PttService service = binder.service.coreManager;
                    if (service != null) {
                        service.bluetoothHelper.selectAudioPathDelayed(audioPathPresenter.selectedPath, 1000L);
                    }
                }
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
