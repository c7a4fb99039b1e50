package com.milalia.eptt.jcommon;

/** Told when an emergency voice recording ends, fails, or has been delivered. */
public interface EmergencyVoiceListener {
    void voiceRecordComplete();

    void voiceRecordError(int result);

    void voiceDeliveryComplete();
}
