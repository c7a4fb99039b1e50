package com.milalia.eptt.android.service;

/**
 * What the service asks of a call in its active call list (EmergencyCallManager.activeCalls, which
 * holds EmergencyCall): its state, whether it was answered, its type, and its rejection. The flip
 * task (ServiceTaskRunnable) reads the list through it.
 */
public interface CallSession {
    /** The call's setup state (CallState: 0 idle, 1 trying, 2 ringing, 3 connected). */
    int getState();

    /** Whether this user has answered the call. */
    boolean isAccepted();

    /** The call's type (CallData.callType). */
    int getCallType();

    /** Ends the call unanswered, with the given end reason. */
    void reject(int reason);
}
