/*
 * Backs an automated call testing screen with four preset modes (default, history, recording and
 * custom). One mode is active at a time and is published through live data. Each mode is built
 * from its ModeType values; the custom mode's timing values are replaced by the bound chat
 * service's tester configuration when one exists. Switching modes moves the selected group from
 * the old mode to the new one. Core observers start only once and their jobs are kept.
 * disableAutoCall posts the disabled state, asks the call manager to release the floor while the
 * service's auto call is not disabled, and sets the auto call service's level.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.injection.ChatServiceConnection;
import collections.CollectionUtils;
import app.coroutine.CoroutineJob;
import app.kotlin.UnitValue;
import app.state.AppContextHolder;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.datastructures.ModeType;
import com.milalia.eptt.core.common.AutoCallState;
import com.milalia.eptt.core.common.AutoCallTesterConfig;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.NoWhenBranchMatchedException;

import autocall.AutoCallModeData;

import builders.AlertUtils;

public final class AutoCallTesterViewModel extends ViewModel {
    /**
     * A fixed list of nine configuration key names; nothing in this class reads it.
     */
    public static final ArrayList<String> configKeys = CollectionUtils.arrayListOf(new String[]{"activeModeType", "startupDelay", "burstsPerCall", "interCallTimeout", "recordTimeout", "interBurstDelay", "callNumber", "callSwitch", "emailCondition"});

    /**
     * May stay null; disableAutoCall only uses it when it is set.
     */
    public EmergencyCall autoCallService;
    public final AppContextHolder actUseCase;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener callManagerEventListener;
    public final CallEventListener callEventListener;

    public final MutableLiveData<AutoCallState> autoCallStateLive;
    public final MutableLiveData<GroupList> configLive;
    public final MutableLiveData<AutoCallModeData> activeModeLive;
    public final AutoCallModeData defaultMode;
    public final AutoCallModeData historyMode;
    public final AutoCallModeData recordingMode;
    public final AutoCallModeData customMode;

    public AutoCallModeData activeMode;
    public final HashSet<CoroutineJob> jobs;

    public boolean observersStarted;

    public AutoCallTesterViewModel(AppContextHolder act, ESChatEventListener eschatEvents, CallManagerEventListener cm, CallEventListener callEvents) {
        a_2.k("actUseCase", act);
        a_2.k("eschatEventListener", eschatEvents);
        a_2.k("callManagerEventListener", cm);
        a_2.k("callEventListener", callEvents);
        this.actUseCase = act;
        this.eschatEventListener = eschatEvents;
        this.callManagerEventListener = cm;
        this.callEventListener = callEvents;
        this.autoCallStateLive = new MutableLiveData();
        this.configLive = new MutableLiveData();
        this.activeModeLive = new MutableLiveData();
        // Each mode is built once here. The custom mode reads the service configuration only at
        // this moment, so later configuration changes do not reach it.
        this.defaultMode = createModeState(ModeType.DEFAULT);
        this.historyMode = createModeState(ModeType.HISTORY);
        this.recordingMode = createModeState(ModeType.RECORDING);
        this.customMode = createModeState(ModeType.CUSTOM);
        // The default mode is active until setActiveMode picks another.
        this.activeMode = this.defaultMode;
        this.jobs = new HashSet();
    }

    public static AutoCallModeData createModeState(ModeType modeType) {
        // Every value starts from the mode type's own defaults.
        AutoCallModeData amd = new AutoCallModeData(modeType,
                modeType.displayName, modeType.burstsPerCall, modeType.interBurstDelay, modeType.interCallTimeout, modeType.recordTimeout, modeType.startupDelay, modeType.callNumber, modeType.callSwitch, modeType.emailCondition);
        ModeType type = amd.modeType;
        Debugger.i("ACTVM", "updateIfCustom modeType=" + type);
        if (type == ModeType.CUSTOM) {
            UnitValue unit = null;
            LocalBinder localBinder;
            PttService chatCoreManager;
            AutoCallTesterConfig config;
            // The configuration is reached only when the service is bound and both the binder and
            // the core manager exist; otherwise config stays null.
            if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (chatCoreManager = localBinder.service.coreManager) != null) {
                config = chatCoreManager.callManager.floorController.historyRecorder.testerConfig;
            } else {
                config = null;
            }
            // Custom mode takes its values from the active auto call tester configuration
            if (config != null) {
                amd.recordTimeout = config.recordTimeout;
                amd.interCallTimeout = config.interCallTimeout;
                amd.burstsPerCall = config.burstsPerCall;
                amd.startupDelay = config.startupDelay;
                amd.interBurstDelay = config.interBurstDelay;
                // unit marks that the overwrite ran; if it stays null, the log below fires. Call
                // number, call switch and email condition keep the mode type's values.
                unit = UnitValue.INSTANCE;
            }
            if (unit == null) {
                Debugger.i("ACTVM", "updateDataIfCustom: act config null");
            }
        }
        return amd;
    }

    public final void setActiveMode(ModeType modeType) {
        a_2.k("activeModeIndicated", modeType);
        AutoCallModeData amd;
        // The group of the mode being left is taken and cleared, then set on the new mode, so only
        // the active mode holds it. For example, if default holds group G, switching to HISTORY
        // leaves default with null and history with G. Choosing the mode that is already active
        // keeps its group.
        AutoCallModeData modeEntry = this.activeMode;
        GroupList.Entry amt = modeEntry.group;
        modeEntry.group = null;
        // Any other mode throws.
        switch (modeType) {
            case DEFAULT:
                amd = this.defaultMode;
                break;
            case HISTORY:
                amd = this.historyMode;
                break;
            case RECORDING:
                amd = this.recordingMode;
                break;
            case CUSTOM:
                amd = this.customMode;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.activeMode = amd;
        activeMode.group = amt;
        // Posted rather than set, so this works from any thread and observers receive the mode on
        // the main thread.
        activeModeLive.postValue(activeMode);
    }

    public final void setCoreObservers() {
        // Starts three collectors on the first call. Nothing here resets the flag, so every later
        // call is ignored.
        if (!observersStarted) {
            HashSet hashSet = jobs;
            hashSet.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ActVm$setCoreObservers$1(this, null), 3));
            hashSet.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ActVm$setCoreObservers$2(this, null), 3));
            hashSet.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new ActVm$setCoreObservers$3(this, null), 3));
            observersStarted = true;
        }
    }

    public static void disableAutoCall(AutoCallTesterViewModel that) {
        // The disabled state is posted first, before the service is checked.
        that.autoCallStateLive.postValue(AutoCallState.DISABLED);
        AutoCallState autoCallState = null;
        LocalBinder localBinder;
        PttService chatCoreManager;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null && (chatCoreManager = localBinder.service.coreManager) != null) {
            autoCallState = chatCoreManager.callManager.floorController.historyRecorder.autoCallState;
        }
        // The floor release is requested only while the service's auto call state is not DISABLED.
        // An unbound service leaves autoCallState null, which differs from DISABLED, but the bound
        // check then skips the request.
        if (autoCallState != AutoCallState.DISABLED && ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService coreManager = binder.service.coreManager;
                if (coreManager != null) {
                    coreManager.callManager.requestFloorRelease();
                }
            }
        }
        EmergencyCall emergencyCall = that.autoCallService;
        // When an auto call service is set, its level is set to 2.
        if ((emergencyCall != null ? 1 : 0) != 0 && emergencyCall != null) {
            emergencyCall.setLevel(2);
        }
    }
}
