package com.milalia.eptt.android.service;

/**
 * Told the phone's (cellular) call state as the telephony codes: 0 idle, 1 ringing, 2 answered.
 */
public interface CallStateNotifier {
    void onCallStateChanged(int state);
}
