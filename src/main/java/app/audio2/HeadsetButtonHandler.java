/*
 * Turns headset and media key releases into push-to-talk actions for the session. In state 1, each
 * release goes to the current state object, which changeState swaps. In other active states, each
 * release toggles buttonPressed, either posting a press task through the PttState handler or
 * ending push-to-talk through the session. States 3, 4 and 5 (the initial state) and a null
 * session leave every event unhandled.
 */
package app.audio2;

import android.view.KeyEvent;

import app.dispatch.TaggedDispatcher;
import app.messages.TimerService;
import app.snackbar.Dispatcher;
import com.milalia.eptt.android.service.PttDebounceTask;
import com.milalia.eptt.android.service.PttState;
import com.milalia.eptt.jcommon.Debugger;

public final class HeadsetButtonHandler {

    private static final String TAG = "WHP";

    public Dispatcher session = null;
    public int buttonState = 5;
    public boolean buttonPressed = false;
    public final IdleState idleState = new IdleState(this);
    public final android.support.v4.media.j_2 pressCallback = new android.support.v4.media.j_2(this, 0);
    public final android.support.v4.media.o_2 releaseCallback = new android.support.v4.media.o_2(this);
    public final com.bumptech.glide.manager.r_2 timeoutCallback = new com.bumptech.glide.manager.r_2(this, 0);
    public final PressState pressState = new PressState(this);
    public final PressLockState pressLockState = new PressLockState(this);
    public final ReleaseState releaseState = new ReleaseState(this);
    public SoundPlayer currentState = idleState;
    public TimerService pendingTask = null;

    public HeadsetButtonHandler() { }

    /**
     * Calls the old state's stop before switching and the new state's play after, and logs both
     * names.
     */
    public static void changeState(HeadsetButtonHandler owner,
            SoundPlayer newState) {
        Debugger.i(TAG, "twoPulseStateChange " + owner.currentState.getName()
                + " -> " + newState.getName());
        owner.currentState.stop();
        owner.currentState = newState;
        owner.currentState.play();
    }

    /**
     * Returns true only for a release of one of the listed keys. Key-down events for those keys
     * fall through to default and return false, as do all other keys.
     */
    public final boolean handleKeyEvent(KeyEvent event) {
        if (session != null && buttonState != 5
                && buttonState != 3
                && buttonState != 4) {
            int keyCode = event.getKeyCode();
            int action = event.getAction();
            long eventTime = event.getEventTime();
            long downTime = event.getDownTime();
            Debugger.i(TAG, buttonState + " key event code=" + keyCode + ", action=" + action + ", ts=" + eventTime + ", dt=" + downTime);
            switch (keyCode) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_STOP:
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    if (action == KeyEvent.ACTION_UP) {
                        if (buttonState == 1) {
                            currentState.setSpeed(keyCode);
                        } else {
                            Debugger.i(TAG, " processToggleHeadsetButtonEvent: buttonStatePressed=" + buttonPressed);
                            if(buttonPressed) {
                                Debugger.i(TAG,"Default button release");
                                session.endPushToTalk();
                            } else {
                                Debugger.i(TAG,"Default button press");
                                actionPressPushToTalk();
                            }

                            // Flipped after acting, so the first release presses and the next one
                            // releases.
                            buttonPressed = !buttonPressed;
                        }
                        return true;
                    }
                default:
                    return false;
            }
        }

        return false;
    }

    boolean actionPressPushToTalk() {
        // The session's target must be a TaggedDispatcher. When its secondary is null, nothing is
        // posted, but true is still returned.
        PttState controller = (PttState) ((TaggedDispatcher) this.session.target).secondary;
        if (controller != null) {
          controller.handler.post(new PttDebounceTask(controller, false, true, 4, false));
        }

        return true;
    }
}
