package app.audio2;

/**
 * The press is locked in and push-to-talk stays on until the release pulse. Should that pulse be
 * lost, the release timer ends the press after RELEASE_TIMEOUT_MS (ExpiryTimer kind 1); either way
 * the handler goes to ReleaseState.
 */
public final class PressLockState extends TwoPulseState {
    /** The longest a locked press waits for its release pulse. */
    public static final long RELEASE_TIMEOUT_MS = 60000L;

    public PressLockState(HeadsetButtonHandler owner) {
        super(owner, "PressLock", new ExpiryTimer(1, owner.timeoutCallback), RELEASE_TIMEOUT_MS);
    }

    @Override
    public void setSpeed(int keyCode) {
        HeadsetButtonHandler.changeState(owner, owner.releaseState);
    }
}
