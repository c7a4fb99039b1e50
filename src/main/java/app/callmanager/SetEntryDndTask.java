/*
 * Sets or clears do-not-disturb on a contact or group entry through the list manager. It first
 * checks the core, feature key 22, the entry type and the network. A group entry is swapped for
 * the group list's own entry and may change locally: unblocking can clear blocked early, blocking
 * can end its call, and type 6 can become the matching contact. The update is queued with a
 * callback.
 */
package app.callmanager;

import app.call2.CallInstance;
import com.milalia.eptt.android.service.CoreStartCallback;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import listmanager.BackInvokedCompat;
import listmanagement.ListManagementClient;
import task.Task;

public final class SetEntryDndTask extends Task {
    public final DndState dndState;
    public final CallManager core;

    public SetEntryDndTask(CallManager greeterCore, DndState dndState) {
        core = greeterCore;
        this.dndState = dndState;
    }

    @Override
    public final void run() {
        boolean flag = false;
        // A core that is not running, is stopping or has no configuration only logs; nothing goes
        // to the callback.
        if (!(!core.coreRunning || core.configuration == null || core.deviceStopping)) {
            if (!core.configuration.featureKeys[22]) {
                core.callback.reportError(33, "setEntryDnd");
                return;
            } else if (core.listManager != null && this.dndState != null) {
                List.Entry entry = this.dndState.entry;
                if (!(entry instanceof ContactList.Entry) && !(entry instanceof GroupList.Entry)) {
                    core.callback.reportError(33, "Cannot set DnD on entry type " + String.valueOf(this.dndState.getClass()));
                    return;
                }
                if (!core.eventBus.isAvailable(false)) {
                    core.callback.reportError(19, null);
                    return;
                }
                if (this.dndState.entry instanceof GroupList.Entry) {
                    if (core.groupList != null) {
                        GroupList.Entry group = core.groupList.getEntryByGid(this.dndState.entry.id);
                        if (group != null) {
                            // The entry is replaced by the group list's own entry, so the changes
                            // below land on that entry.
                            this.dndState.entry = group;
                            // With feature key 24, an unblock clears blocked at once and flag
                            // records it, so the flag can be restored below.
                            if (!this.dndState.state) {
                                boolean z = core.configuration != null && core.configuration.featureKeys[24];
                                if (z) {
                                    ((GroupList.Entry) this.dndState.entry).blocked = false;
                                    flag = true;
                                }
                            }
                        }
                    }
                    boolean z2 = core.configuration != null && core.configuration.featureKeys[23];
                    // With feature key 23, blocking ends the call on this group unless that call
                    // is transferring.
                    if (this.dndState.state && z2) {
                        CallInstance findCallByGroup = core.callModule.findCallByGroup(this.dndState.entry.id);
                        if (findCallByGroup != null && !findCallByGroup.isTransferring()) {
                            DebugLogger.debug1(8, "CM: End call on block, gid=", this.dndState.entry.id);
                            findCallByGroup.scheduleFetch(2);
                        }
                    }
                    // For group type 6, the request goes to the contact whose uid matches the
                    // group's; for example, a matching contact with id 42 is sent in place of the
                    // group.
                    if (((GroupList.Entry) this.dndState.entry).groupType == 6) {
                        List.Entry entryByUid = (core.contactList == null) ? null : core.contactList.getEntryByUid(((GroupList.Entry) this.dndState.entry).uid);
                        if (entryByUid != null) {
                            DebugLogger.debug3(8, "CM: Convert gid=", this.dndState.entry.id, " block request to uid=", entryByUid.id);
                            this.dndState.entry = entryByUid;
                        }
                    }
                }
                // An entry without a positive id is rejected as error 29, after putting back any
                // blocked flag cleared above.
                if (this.dndState.entry.id <= 0) {
                    if (flag) {
                        ((GroupList.Entry) this.dndState.entry).blocked = true;
                    }
                    core.callback.reportError(29, "Entry ID not set");
                    return;
                }
                ListManagementClient listManager = core.listManager;
                // flag is passed to the callback along with this task.
                CoreStartCallback listener = new CoreStartCallback(this, flag);
                BackInvokedCompat update = new BackInvokedCompat(listManager, this.dndState, listener);
                listManager.taskQueue.enqueue(update);
                return;
            }
            core.callback.reportError(29, "Entry or lm was null");
            return;
        }
        DebugLogger.debug0(2, "CM: Cannot setEntryDnd when not running, stopping or with no config");
    }
}
