package app.audio2;

import com.milalia.eptt.jcommon.Debugger;

/**
 * The two-pulse button at rest, push-to-talk off: the next pulse is a press.
 */
public final class IdleState extends TwoPulseState {

    public IdleState(HeadsetButtonHandler owner) {
        super(owner, "Idle", null, 0L);
    }

    @Override
    public void setSpeed(int keyCode) {
        Debugger.i("WHP", "Idle: press pulse " + keyCode);
        HeadsetButtonHandler.changeState(owner, owner.pressState);
    }
}
