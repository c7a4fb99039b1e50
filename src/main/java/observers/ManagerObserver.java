package observers;

import com.milalia.eptt.core.common.List;

/**
 * What the core's CallManager reports to the service (CallManager.callback): errors, stored lists,
 * presence failures and state changes, and the password it asks for.
 */
public interface ManagerObserver {
    void reportError(int errorCode, String errorMsg);

    void notifyList(List list);

    void boostThreadPriority();

    void onConnectionStateChanged();

    void reportGroupMemberPresenceFailure(int groupId);

    void reportServiceStateUpdate();

    void reportStateReset();

    String getPassword();
}
