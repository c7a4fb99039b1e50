package callapi;

import com.milalia.eptt.core.common.LocationInfo;
import com.milalia.eptt.core.common.Participant;

/**
 * The screen side of one call (CallInstance.uiListener): the call's CallEventHub, told of state,
 * floor, emergency and location changes and of the end of the call.
 */
public interface EmergencyReportTarget {
    void notifyCallStateChanged(int callState);

    void notifyCallUpdated();

    void notifyCallEnded(int reason, boolean blocked);

    void notifyFloorTaken(Participant talker, boolean emergency, String talkerName);

    void notifyFloorGranted(int talkerIndex);

    /** The floor request was denied (or the floor is reset). */
    void resetOrDenyFloor();

    void notifyEmergency(boolean acked);

    /** The emergency of the call was cancelled. */
    void cancelEmergencyOrClearData();

    void notifyLocationUpdate(int userId, LocationInfo location);
}
