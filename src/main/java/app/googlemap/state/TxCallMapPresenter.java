/*
 * Keeps the call handed over on service binding and drops it whenever a call state or a speaking
 * user is reported, clearing the selected-call pins before the base class forwards the event. Pin
 * selection, pin changes and clear requests, which the base class only logs, go straight to the
 * view model here.
 */
package app.googlemap.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.googlemap.domain.MapPin;
import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashMap;

/**
 * Map state for the currently selected call; keeps the call it was bound to
 * and forwards the call callbacks to the view model.
 */
public final class TxCallMapPresenter extends BaseMapPresenter {

    @NonNull
    public final MapViewModel viewModel;
    /**
     * Set only by onServiceBound and reset to null by onCallState and onUserSpeaking; getCall
     * returns it.
     */
    public EmergencyCall currentCall;

    public TxCallMapPresenter(@NonNull MapViewModel vm,
                              @NonNull HashMap stateMap) {
        super(MapContextEnum.CURRENT_SELECTED_TX_CALL, vm, stateMap);
        viewModel = vm;
        logTag = "TMS";
    }

    @Override
    public final MapViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // nothing to do for the call map
    }

    @Override
    public final void onPinSelected(MapPin pin) {
        viewModel.onPinSelected(pin);
    }

    @Override
    public final EmergencyCall getCall() {
        return currentCall;
    }

    @Override
    public final void onCallState(boolean singleStreamActive, int numInstances, Boolean onWifi) {
        Debugger.i(logTag, "clearCallOnEnded call=" + currentCall);
        // Cleared before super runs, so getCall returns null while the view model handles the
        // state. The pins are cleared here and again by the base method.
        currentCall = null;
        clearCall();
        super.onCallState(singleStreamActive, numInstances, onWifi);
    }

    @Override
    public final void onServiceBound(@Nullable EmergencyCall call) {
        // Stored before super runs, so getCall already returns the new call while the view model
        // handles the binding.
        currentCall = call;
        super.onServiceBound(call);
    }

    @Override
    public final void onPinChanged(MapPin pin, boolean locationChanged) {
        viewModel.onPinChanged(pin, locationChanged);
    }

    @Override
    public final void onUserSpeaking(int floorParticipantId, boolean onWifi) {
        Debugger.i(logTag, "clearCallOnEnded call=" + currentCall);
        currentCall = null;
        clearCall();
        super.onUserSpeaking(floorParticipantId, onWifi);
    }

    @Override
    public final void onClearRequested() {
        viewModel.onClearRequested();
    }
}
