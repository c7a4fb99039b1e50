/*
 * Handles one PTT press using two flags captured at construction. An active emergency outside
 * emergency-feature mode aborts the press. Otherwise the press is offered to every registered
 * listener. If none handles it and the floor was not requested, the task either alerts for an
 * alerting call or starts a default call: a channel group in channel mode, or the default callee
 * otherwise. Finally, when no call was active at the start, it either marks a ready tone as
 * pending or plays it immediately, depending on whether the press was handled.
 */
package com.milalia.eptt.android.service;

import app.call2.CallManager;
import app.call2.StartAdhocCallTask;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.lists.ListHelper;
import selection.TxSelection;

import java.util.ArrayList;
import java.util.Iterator;

public final class PttPressTask implements Runnable {
    public final boolean floorRequested;
    public final boolean playReadyTone;
    public final ManagerCallbacks service;

    public PttPressTask(ManagerCallbacks managerCallbacks, boolean floorRequested, boolean playReadyTone) {
        this.service = managerCallbacks;
        this.floorRequested = floorRequested;
        this.playReadyTone = playReadyTone;
    }

    @Override
    public void run() {
        boolean passive;
        boolean inChannelMode;
        boolean inCall;
        boolean pttHandled;
        EmergencyCallManager mgr = this.service.manager.callManager;
        // inChannelMode holds the result of isEmergencyFeatureEnabled, and the rest of run uses it
        // as the channel-mode switch.
        inChannelMode = mgr.isEmergencyFeatureEnabled();
        inCall = mgr.hasActiveCalls();
        // The early return sends nothing to listeners and plays no ready tone.
        if (!inChannelMode && mgr.isEmergencyActive()) {
            return;
        }

        BleScanCallbacks[] cbArr;
        // The listeners are copied under the queue lock, so they are called below without holding
        // it.
        synchronized (this.service.pendingQueue) {
            cbArr = (BleScanCallbacks[]) this.service.pendingQueue.getItems().toArray(new BleScanCallbacks[0]);
        }

        Debugger.i("MO", "Send PTT press to " + cbArr.length + " listeners");
        pttHandled = false;
        // On platforms with the hasFlip tunable, listeners are notified only while connectionState
        // is 1.
        if (cbArr.length > 0 && (!PlatformTunablesHelper.tunables().hasFlip || (this.service.manager.connectionState) == 1)) {

            Debugger.i("MO", "Send PTT press to " + cbArr.length + " listeners, floorRequested=" + this.floorRequested);
            int k;
            k = cbArr.length;
            // The loop does not stop at the first handler: every listener gets the press, and
            // pttHandled becomes true if any returns true.
            for (int index = 0; index < k; ++index) {
                BleScanCallbacks pressListener = cbArr[index];
                Debugger.i("MO", "Send PTT press to " + pressListener);
                if (pressListener.onEnabledChanged(this.floorRequested)) {
                    Debugger.i("MO", "PTT press handled");
                    pttHandled = true;
                }
            }
        }

        // When the floor was requested, all default-call logic is skipped and only the ready-tone
        // step remains.
        if (!pttHandled && !this.floorRequested) {
            Debugger.i("MO", "App did not handle PTT press and floor not requested by SDK, inChannelMode=" + inChannelMode + ", inCall=" + inCall);
            if (!inChannelMode && inCall) {
                EmergencyCall[] callArr = mgr.getActiveCalls();
                // Only the first active call is checked for alerting.
                if (callArr != null && callArr.length > 0 && callArr[0].isAlerting()) {
                    this.service.manager.serviceHelper.startEndlessAlert(false, false);
                }
            } else {
                // A call may start when the platform is headless, when there is no configuration,
                // or when blockPttStartWhenInBackground is off.
                boolean startCall = PlatformTunablesHelper.tunables().isHeadless || mgr.getConfiguration() == null || !mgr.getConfiguration().blockPttStartWhenInBackground.use;
                if (!startCall) {
                    Debugger.i("ESCCallMan", "blockPttStartWhenInBackground is enabled");
                } else {
                    if (inChannelMode) {
                        boolean active = false;
                        int gid;
                        TxSelection selection;
                        GroupList.Entry entry;

                        ServiceStateManager settings = mgr.context.settingsManager;
                        int txGroup = settings.prefs.getInt("selectedTxGroup", -1);
                        int txSource = settings.prefs.getInt("selectedTxSource", 0);
                        int txApiSource = settings.prefs.getInt("selectedTxApiSource", 0);
                        // A stored group of -1, the default, means no selection, and gid becomes
                        // -1.
                        if (txGroup < 0) {
                            selection = null;
                        } else {
                            selection = new TxSelection(txGroup, txSource, txApiSource);
                        }
                        entry = null;
                        gid = (selection == null ? -1 : selection.groupId);
                        synchronized (mgr.activeCalls) {
                            ArrayList<EmergencyCall> arrayList = mgr.activeCalls;
                            Iterator<EmergencyCall> iterator = arrayList.iterator();
                            while (iterator.hasNext()) {
                                EmergencyCall call = iterator.next();
                                // A pending call on the same gid stops a new call from being
                                // scheduled.
                                if (call.isPending() && call.getCallIndex() == gid) {
                                    active = true;
                                    break;
                                }
                            }
                        }

                        if (active) {
                            Debugger.i("ESCCallMan", "startDefaultCall: channel: gid=" + gid + " is already in call");
                        } else {
                            GroupList groupList = mgr.context.groups;
                            // Only a positive gid is looked up, so -1 or 0 leave entry null and
                            // pttHandled false.
                            if (gid > 0 && groupList != null) {
                                entry = groupList.getEntryByGid(gid);
                            }
                            com.bumptech.glide.e_2.b(gid, "startDefaultCall: channel: gid=", "ESCCallMan");
                            if (entry != null) {
                                mgr.floorController.scheduleGroupUpdate(entry, false);
                                pttHandled = true;
                            }
                        }
                    } else {
                        List.Entry entry = mgr.context.getDefaultCallee();
                        Debugger.i("ESCCallMan", "startDefaultCall: classic: gid=" + (entry == null ? "null" : entry.id));
                        if (entry != null) {
                            if (entry instanceof GroupList.Entry) {
                                mgr.floorController.scheduleGroupUpdate((GroupList.Entry) entry, false);
                            } else if (entry instanceof ContactList.Entry) {
                                // The ad hoc call is passive when the matching contact is a radio.
                                passive = ListHelper.isRadio(ListHelper.getContact(mgr.context.contactList, entry.id, ((ContactList.Entry) entry).username));
                                CallManager floorController = mgr.floorController;
                                floorController.taskRunner.submit(new StartAdhocCallTask(floorController, entry, passive));
                            }
                            // Any non-null callee marks the press handled, even an entry that is
                            // neither a group nor a contact.
                            pttHandled = true;
                        }
                    }
                }
            }
        }

        // The tone logic uses inCall from the start of run. A handled press only sets
        // readyTonePending; otherwise the tone plays now.
        if (!inCall && this.playReadyTone) {
            Debugger.i("MO", "setReadyToneOrPlayNow? " + (pttHandled ? "Set" : "Now"));
            if (pttHandled) {
                Debugger.i("ESCCallMan", "setPlayReadyTone");
                mgr.readyTonePending = true;
            } else {
                this.service.manager.serviceHelper.playReadyTone();
            }
        }

    }
}
