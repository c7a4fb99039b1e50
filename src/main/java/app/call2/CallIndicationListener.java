package app.call2;

import com.milalia.eptt.core.common.EmergencyState;
import com.milalia.eptt.core.common.VoiceQualityRxReport;
import com.milalia.eptt.core.common.VoiceQualityTxReport;

import media.CallMediaSession;

/**
 * What a call processor reports up to its call: floor changes, emergency state, voice quality and
 * the end of the call. CallIndications implements it for each CallInstance.
 */
public interface CallIndicationListener {
    void onFloorDenied();

    void onFloorGranted(int operationSeqNum);

    void onCallEnded(int endReason, int endCause);

    void onFloorTakenNamed(int operationSeqNum, int participantIndex, String name, boolean isEmergency, int talkBurstDuration);

    void onFloorTaken(int participantIndex, int talkBurstDuration, boolean isEmergency);

    void onError(int code, String message);

    void onEmergencyState(EmergencyState emergencyState, int version, int[] uids);

    void onFloorTakenNameUpdated(String talkerName);

    void onAudioActive(boolean isActive);

    void onVoiceQualityRx(boolean isEnabled, VoiceQualityRxReport report);

    void onVoiceQualityTx(boolean isEnabled, VoiceQualityTxReport report);

    /** Whether the call could start on the given media session. */
    boolean startCall(CallMediaSession callMediaSession, int timestamp, String uuid);

    void onFloorIdle();

    void onFloorTakenV13(int version, int userId, String talkerName, boolean isEmergency, int talkBurstDuration);

    void onEmergencyStateV13(EmergencyState emergencyState, int version, int[] uids);

    void onFloorRevoked();
}
