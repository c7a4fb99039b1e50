/*
 * Callbacks for start, stop, reset, cancel and selection state changes.
 */
package com.milalia.eptt.android.common;

public interface TimedCallback {
    void onCancel();
    void  onReset();
    void onStart();
    void onStateChanged(ChannelCandidate selected, int errorStatusCode);
    void onStop();
}
