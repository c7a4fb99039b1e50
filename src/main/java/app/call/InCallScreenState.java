/*
 * Snapshot of the values the in-call screen shows for one EmergencyCall: flags, reason codes, the
 * participant list, UI and floor states and the FloorTaken holder. The fields are final. The
 * bitmask constructor fills omitted values with defaults and then runs a_2.k on call, uiCallState,
 * callFloorStates and floorTaken. equals and hashCode cover all ten fields.
 */
package app.call;

import com.milalia.eptt.android.model.UiCallFloorStates;
import com.milalia.eptt.android.model.UiCallState;
import com.milalia.eptt.android.service.EmergencyCall;

import java.util.ArrayList;
import java.util.List;

import support.DataClassHelper;

/**
 * Data class that holds values for the in-call screen
 */
public final class InCallScreenState {

    public final int dropReason;

    /**
     * May be null unless bit 16 is set; hashCode treats a null list as 0.
     */
    public final List<com.milalia.eptt.core.common.Participant> parts;

    public final UiCallState uiCallState;

    public final boolean canRxMess;

    public final boolean emgActive;

    public final UiCallFloorStates callFloorStates;

    public final FloorTaken floorTaken;

    public final EmergencyCall call;

    public final boolean byMe;

    public final int reason;


    // each set bit of defaultMask replaces the matching parameter with its default value
    public InCallScreenState(EmergencyCall call, boolean byMe, int reason, int dropReason, List parts, UiCallState uiCallState, boolean canRxMess, boolean emgActive, UiCallFloorStates callFloorStates, FloorTaken floorTaken, int defaultMask) {
        // Bit 1 has no check, so call is always taken as given. Example: mask 768 (256 + 512)
        // keeps every argument except callFloorStates, which becomes IDLE, and floorTaken, which
        // becomes a new FloorTaken().
        if ((defaultMask & 2) != 0) {
            byMe = false;
        }
        if ((defaultMask & 4) != 0) {
            reason = 0;
        }
        if ((defaultMask & 8) != 0) {
            dropReason = 0;
        }
        if ((defaultMask & 16) != 0) {
            // A fresh ArrayList for each instance, so defaulted states do not share one list.
            parts = (List) (new ArrayList());
        }
        if ((defaultMask & 32) != 0) {
            uiCallState = UiCallState.Default;
        }
        if ((defaultMask & 64) != 0) {
            canRxMess = false;
        }
        if ((defaultMask & 128) != 0) {
            emgActive = false;
        }
        if ((defaultMask & 256) != 0) {
            callFloorStates = UiCallFloorStates.IDLE;
        }
        if ((defaultMask & 512) != 0) {
            floorTaken = new FloorTaken();
        }
        // Runs after the defaults above, so these calls see the defaulted values rather than the
        // raw arguments.
        com.google.gson.internal.bind.a_2.k("call", call);
        com.google.gson.internal.bind.a_2.k("uiCallState", uiCallState);
        com.google.gson.internal.bind.a_2.k("callFloorStates", callFloorStates);
        com.google.gson.internal.bind.a_2.k("floorTaken", floorTaken);
        this.call = call;
        this.byMe = byMe;
        this.reason = reason;
        this.dropReason = dropReason;
        this.parts = parts;
        this.uiCallState = uiCallState;
        this.canRxMess = canRxMess;
        this.emgActive = emgActive;
        this.callFloorStates = callFloorStates;
        this.floorTaken = floorTaken;
    }

    public String toString() {
        return "InCallScreenState(call=" + call +
                ", byMe=" + byMe + ", reason=" + reason + ", dropReason=" + dropReason + ", parts=" + parts + ", uiCallState=" + uiCallState
                + ", canRxMess=" + canRxMess + ", emgActive=" + emgActive
                + ", callFloorStates=" + callFloorStates + ", floorTaken=" + floorTaken + ")";
    }

    public int hashCode() {
        // Starts from call's hash and byMe, then folds reason and dropReason through mixHash. Each
        // later field adds its hash, or 1 or 0 for a flag, and the sum is multiplied by 31, ending
        // with floorTaken added unscaled.
        int result = (call.hashCode() * 31 + ((byMe) ? 1 : 0)) * 31;
        result = DataClassHelper.mixHash(dropReason, DataClassHelper.mixHash(reason, result, 31), 31);
        result = (result + ((parts == null) ? 0 : parts.hashCode())) * 31;
        result = ((uiCallState).hashCode() + result) * 31;
        result = (result + ((canRxMess) ? 1 : 0)) * 31;
        result = (result + ((emgActive) ? 1 : 0)) * 31;
        result = ((callFloorStates).hashCode() + result) * 31;
        return (floorTaken).hashCode() + result;
    }

    public boolean equals(Object other) {
        // uiCallState and callFloorStates are compared with ==, so two states match only when they
        // hold the same instances; call, parts and floorTaken go through a_2.d.
        return this == (other) || other instanceof InCallScreenState && com.google.gson.internal.bind.a_2.d(call, ((InCallScreenState) other).call) && byMe == (((InCallScreenState) other).byMe) && reason == (((InCallScreenState) other).reason) && dropReason == (((InCallScreenState) other).dropReason) && com.google.gson.internal.bind.a_2.d(parts, ((InCallScreenState) other).parts) && uiCallState == ((InCallScreenState) other).uiCallState && canRxMess == ((InCallScreenState) other).canRxMess && emgActive == ((InCallScreenState) other).emgActive && callFloorStates == ((InCallScreenState) other).callFloorStates && com.google.gson.internal.bind.a_2.d(floorTaken, ((InCallScreenState) other).floorTaken);
    }
}
