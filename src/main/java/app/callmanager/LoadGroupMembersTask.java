/*
 * Requests presence for the members of one group. It first checks that the core is running with a
 * configuration, that the network is available, and that the group is known, not large and has a
 * server index. It then loads the member list and sends the presence request. On success a
 * PresenceRequest is stored under the gid for GroupPresenceListener to answer; failures go to the
 * callback.
 */
package app.callmanager;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

public final class LoadGroupMembersTask extends Task {
    public final GroupList.Entry entry;
    public final CallManager core;

    public LoadGroupMembersTask(CallManager greeterCore, GroupList.Entry entry) {
        this.core = greeterCore;
        this.entry = entry;
    }

    @Override
    public final void run()
    {
        GroupList.Entry callableGroup = null;

        // These cases are only logged; nothing is reported to the callback.
        if (!core.coreRunning || core.configuration == null || core.deviceStopping || entry == null)
        {
            DebugLogger.debug0(2, "CM: Cannot getGroupMemberPresence when not running, stopping, with no config, or null group");
            return;
        }

        else if (!core.eventBus.isAvailable(false))
        {
            core.callback.reportError(19, null);
            return;
        }

        else if (core.groupList != null) {
            callableGroup = this.core.groupList.getEntryByGid(entry.id);
        }
        if (callableGroup == null) {
            core.callback.reportGroupMemberPresenceFailure(entry.id);
            return;
        }

        if (callableGroup.largeGroup)
        {
            core.callback.reportError(33, "Large Group");
            return;
        }
        else if (callableGroup.serverIndex < 0)
        {
            core.callback.reportGroupMemberPresenceFailure(entry.id);
            return;
        }
        DebugLogger.debug5(32, "CM: Load list for index=", callableGroup.serverIndex, ", group name=", entry.getFullyQualifiedName(), ", GID=", entry.id);
        core.listClient.loadList(entry.id);
        int version = core.groupList.version;
        int serverIndex = callableGroup.serverIndex;
        int id = entry.id;
        // The server index is sent offset by 3, so index 4 goes out as 7.
        if (!core.idleModule.sendGroupPresence(version, serverIndex + 3, id)) {
            core.callback.reportGroupMemberPresenceFailure(entry.id);
        } else {
            PresenceRequest request = new PresenceRequest();
            id = entry.id;
            core.pendingRequests.put(id, request);
        }
    }
}
