package com.milalia.eptt.android.model;

/**
 * What the in-call screen shows of a call: nothing yet, the call in progress, or its end.
 */
public enum UiCallState {
    Default,
    InCall,
    CallEnded;

    /** The touch in-call screen names the states this way. */
    public static final UiCallState IN_CALL = InCall;
    public static final UiCallState END_CALL = CallEnded;
}
