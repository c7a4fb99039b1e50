/*
 * Keeps the tab fragment's drawer options, emergency button and soft PTT state in line with the
 * configuration and the group list. The constructor calls onStarted, which computes showEmeButton
 * and launches collectTabFragmentEvents once. setUpTabFragmentState reads showEmeButton, so the
 * emergency button can only appear after updateEmeButton has found the group. UI changes are
 * posted to the fragment's uiHandler as tasks, and both methods cast tabView to TabFragment.
 */
package com.milalia.eptt.android.managers;

import android.os.Handler;

import builders.CoroutineBuilders;

import com.milalia.eptt.android.common.DeferredActionTask;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import app.kotlin.UnitValue;

import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import app.events2.ListDataEvent;

import jobs.JobFactory;

import logging.Logger2;

import navigation.TabView;

import app.fragment.listeners.UiDispatchTask;

import app.ui.tunable.PlatformFlags;

import app.ui2.DrawerViewState;
import app.ui2.UiTunableState;


import app.state.CoreStateAccessor;
import app.state.GroupActions;
import com.milalia.eptt.android.service.MessagingController;
import app.state.ListenerRegistry;

public final class TabFragmentManager implements CoroutineScope {

    public final CoreStateAccessor commonUseCase;
    public final MessagingController groupListUseCase;
    public final PlatformFlags uiTunables;
    public final ESChatEventListener eschatEventListener;
    public TabView tabView;
    public CoroutineJob startJob;
    /**
     * True only when the emergency group was found and there is no dedicated emergency button;
     * only updateEmeButton writes it.
     */
    public boolean showEmeButton;

    public TabFragmentManager(CoreStateAccessor commonUseCase,
                              ListenerRegistry listenerUseCase,
                              MessagingController groupListUseCase,
                              PlatformFlags uiTunables,
                              ESChatEventListener eschatEventListener) {

        this.commonUseCase = commonUseCase;
        this.groupListUseCase = groupListUseCase;
        this.uiTunables = uiTunables;
        this.eschatEventListener = eschatEventListener;

        // tabView is still null at this point, so the updateEmeButton call inside can set
        // showEmeButton but posts nothing to a fragment.
        onStarted();
    }

    public final void onStarted() {
        updateEmeButton(null);
        // startJob keeps a second call of onStarted from starting a second collection.
        if (this.startJob == null) {
            this.startJob = CoroutineBuilders.launch(this, null, null, (Function2<Object, Continuation<? super Unit>, Object>) (scope, c) -> TabFragmentManagerOnStartedKt.collectTabFragmentEvents(this, c), 3);
        }
    }

    public final void setUpTabFragmentState(Configuration config) {
        // obj stays null only on the paths that log: a missing tabView logs the first warning and
        // then sets obj, so the second warning is reached only when config is null.
        UnitValue obj = null;
        if (config != null) {
            TabView tabView = this.tabView;
            UnitValue unit = UnitValue.INSTANCE;
            if (tabView != null) {
                // positions of the drawer flags in the configuration's feature keys
                boolean[] featureKeys = config.featureKeys;
                // featureKeys must have at least 19 entries, since index 18 is the highest one
                // read.
                boolean drawerDnd = featureKeys[18];
                boolean drawerSettings = featureKeys[14];
                boolean deactivateClient = featureKeys[2];
                boolean dutyMode = featureKeys[10];
                boolean allowLocation = featureKeys[9];
                DrawerViewState state = new DrawerViewState(drawerDnd, drawerSettings, deactivateClient, dutyMode,
                        allowLocation);

                TabFragment fragment = (TabFragment) tabView;
                StringBuilder sb = Logger2.startMessage("navDrawerState allowLocation=", allowLocation, " drawerDnd=",
                        drawerDnd, " drawerSettings=");
                com.bumptech.glide.d_2.v(sb, drawerSettings, " deactivateClient=", deactivateClient, " dutyMode=");
                Logger2.logFlag(sb, dutyMode, "TABFRG");
                Handler handler = fragment.uiHandler;
                // Posted before the tunable state below, so the handler runs the drawer update
                // first.
                handler.post(new UiDispatchTask(fragment, 7, state));

                Configuration.EmergencyCall emergencyCall = config.emergencyCall;
                PlatformFlags tunables = this.uiTunables;
                boolean showEmgBtn = false;
                Configuration.IntParameter emergencyGroupId = emergencyCall != null ? emergencyCall.groupId : null;
                if (emergencyGroupId != null) {
                    // All four conditions are needed: a positive group id, show set, no dedicated
                    // button, and showEmeButton from updateEmeButton. For example, use 5 and show
                    // true with showEmeButton false gives false.
                    if (emergencyGroupId.use > 0 && emergencyGroupId.show && !tunables.dedicatedEmergencyButton
                            && this.showEmeButton) {
                        showEmgBtn = true;
                    }
                }
                // Only disableSoftPtt.use decides the button; its show value is only logged.
                boolean disablePttBtn = config.disableSoftPtt.use;
                Debugger.v("TABFMNG",
                        Logger2.startMessage("setUpTabFragmentState : showEmgBtn=", showEmgBtn, ",disablePttBtn=",
                                disablePttBtn, "; emergency: use=")
                        .append(emergencyGroupId != null ? String.valueOf(emergencyGroupId.use) : "null").append(",show=")
                        .append(emergencyGroupId != null ? String.valueOf(emergencyGroupId.show) : "null")
                        .append(",dedicated=").append(tunables.dedicatedEmergencyButton)
                        .append(",showEmeButton=").append(this.showEmeButton).append("; softPtt: use=")
                        .append(config.disableSoftPtt.use).append(",show=")
                        .append(config.disableSoftPtt.show).toString());
                UiTunableState tunableState = new UiTunableState(showEmgBtn, disablePttBtn);
                Debugger.i("TABFRG", "uiTunableState showEmgBtn=" + showEmgBtn + " disablePttButton=" + disablePttBtn);
                handler.post(new UiDispatchTask(fragment, 6, tunableState));
                obj = unit;

            }

            if (obj == null) {
                Debugger.w("TABFMNG", "setUpTabFragmentState : tabFragListener is null");
            }
            obj = unit;
        }

        if (obj == null) {
            Debugger.w("TABFMNG", "setUpTabFragmentState: null config");
        }
    }

    public final void updateEmeButton(ListDataEvent dataEvent) {
        Debugger.i("TABFMNG", "updateEmeButton");
        boolean prevShowEmeButton = this.showEmeButton;
        Configuration config = this.commonUseCase.getConfiguration();
        // The id is null if the configuration, its emergencyCall or its groupId is missing, and a
        // null id leaves groupExists false.
        Number emergencyGroupId = config != null && config.emergencyCall != null && config.emergencyCall.groupId != null ? config.emergencyCall.groupId.use : null;
        boolean groupExists = false;


        // With a dedicated emergency button the lookup is skipped, so showEmeButton always becomes
        // false.
        if (!this.uiTunables.dedicatedEmergencyButton) {
            if (emergencyGroupId != null) {
                int gid = emergencyGroupId.intValue();
                // When an event carries a list, the group is looked up in that list. Without one,
                // the lookup goes through GroupActions.
                if (dataEvent != null) {
                    if (dataEvent.list.getEntryById(gid) != null) {
                        groupExists = true;
                    }
                } else {
                    if (GroupActions.getGroupByGid(gid) != null) {
                        groupExists = true;
                    }
                }
            }
        }


        this.showEmeButton = groupExists;

        // The fragment is told only when the value changes. A change made while tabView is null is
        // still stored, so a later call with the same result posts nothing and the fragment never
        // receives that change.
        if (groupExists != prevShowEmeButton) {
            TabView tabView = this.tabView;
            if (tabView != null) {
                TabFragment fragment = (TabFragment) tabView;
                fragment.uiHandler.post(new DeferredActionTask(groupExists, fragment));
            }
        }
    }


    @Override
    public final CoroutineContext getCoroutineContext() {
        // Each call pairs the main dispatcher with a newly made job.
        return Dispatchers.Main.plus(JobFactory.newJob());
    }
}
