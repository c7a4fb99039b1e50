package presence;

import app.injection.ChatServiceConnection;

import app.callmanager.CallManager;
import app.callmanager.LoadGroupMembersTask;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.GroupList;

public final class GroupPresenceFailures implements GroupMemberUseCase {

    public final GroupActions groupListUseCase;

    public final PlatformFlags uiTunables;

    /**
     * @param groupListUseCase use case for accessing GroupList
     * @param uiTunables       UI tunable flags
     */
    public GroupPresenceFailures(GroupActions groupListUseCase, PlatformFlags uiTunables) {
        this.groupListUseCase = groupListUseCase;
        this.uiTunables = uiTunables;
    }


    /**
     * Returns the failure message to show when loading the presence of a group's
     * members failed.
     *
     * @param gid 32-bit group ID.
     * @return Failure message with the group's display text.
     */
    public final PresenceFailure presenceFailureFor(int gid) {
        int resourceId;
        String groupName;

        // With the compact layout the generic message is always used; otherwise a gid missing from
        // the group list gets its own message.
        if (!uiTunables.hasCompactLayout) {
            // Give better error message for placeholder group.
            boolean isPlaceholderGroup = GroupActions.getGroupByGid(gid) == null;
            resourceId = isPlaceholderGroup
                    ? R.string.errorGetGroupMemberPresenceFailureUnknownGroup
                    : R.string.errorGetGroupMemberPresenceFailure;
        } else {
            resourceId = R.string.errorGetGroupMemberPresenceFailure;
        }

        // Looked up again because the lookup above only runs without the compact layout.
        GroupList.Entry group = GroupActions.getGroupByGid(gid);
        if (group != null) {
            groupName = ParticipantNames.groupDisplayName(group);
            // A group with no display name still shows its ID, so groupDisplay is never null, e.g.
            // gid 42 gives "42".
            if (groupName == null) {
                groupName = String.valueOf(gid);
            }
        } else {
            // Group not in the group list: fall back to the ID.
            groupName = String.valueOf(gid);
        }

        return new PresenceFailure(resourceId, groupName);
    }


    /**
     * Queues a task loading the members of the group, if the service is bound.
     */
    public final void sendGroupUpdate(GroupList.Entry group) {
        // Does nothing if the service is not bound or its binder or PttService is null; the
        // request is dropped, not retried.
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;

            if (serviceCore != null) {
                PttService pttService = serviceCore.service.coreManager;

                if (pttService != null) {
                    CallManager coreClient = pttService.coreClient;

                    LoadGroupMembersTask task = new LoadGroupMembersTask(coreClient, group);
                    // Member loading is handed to the core client's event queue instead of running
                    // here.
                    coreClient.eventQueue.post(task);
                }
            }
        }
    }
}
