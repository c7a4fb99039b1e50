package presence;

import com.milalia.eptt.core.common.GroupList;

/**
 * The group member screens' use case: the failure text for a group whose presence request failed,
 * and a request to load a group's members. GroupPresenceFailures is the one implementation.
 */
public interface GroupMemberUseCase {
    PresenceFailure presenceFailureFor(int gid);

    void sendGroupUpdate(GroupList.Entry group);
}
