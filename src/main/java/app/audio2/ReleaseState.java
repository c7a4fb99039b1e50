package app.audio2;

/**
 * The press ends: push-to-talk is released and the button goes back to IdleState. A pulse in this
 * state is the next press.
 */
public final class ReleaseState extends TwoPulseState {

    public ReleaseState(HeadsetButtonHandler owner) {
        super(owner, "Release", null, 0L);
    }

    @Override
    public void play() {
        super.play();
        if (owner.buttonPressed) {
            owner.buttonPressed = false;
            owner.session.endPushToTalk();
        }
        HeadsetButtonHandler.changeState(owner, owner.idleState);
    }

    @Override
    public void setSpeed(int keyCode) {
        HeadsetButtonHandler.changeState(owner, owner.pressState);
    }
}
