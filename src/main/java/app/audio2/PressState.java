package app.audio2;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The press pulse came: push-to-talk starts and the press-lock timer runs. Pulses before it
 * expires are the button's contact bounce and are ignored; on expiry the press is locked in
 * (PressLockState).
 */
public final class PressState extends TwoPulseState {
    /** How long after a press pulse further pulses count as bounce. */
    public static final long PRESS_LOCK_MS = 250L;

    public PressState(HeadsetButtonHandler owner) {
        super(owner, "Press", new ExpiryTimer(0, owner.pressCallback), PRESS_LOCK_MS);
    }

    @Override
    public void play() {
        super.play();
        owner.buttonPressed = true;
        owner.actionPressPushToTalk();
    }

    @Override
    public void setSpeed(int keyCode) {
        Debugger.i("WHP", "Press: pulse " + keyCode + " ignored within press lock");
    }
}
