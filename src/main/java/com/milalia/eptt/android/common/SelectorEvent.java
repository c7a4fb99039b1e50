package com.milalia.eptt.android.common;

/**
 * Has no methods; implementations are passed to registerEmergencyActionListener, like
 * OtherEventListener to registerOtherEventListener.
 */
public interface SelectorEvent {
}
