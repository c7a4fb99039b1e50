/*
 * Receives list-cache callbacks for one of two managers and applies them, with mode set by the
 * constructor used: 0 for the app.call2 CallManager and 1 for the app.callmanager CallManager.
 * Only mode picks the branch, so target must be of the matching type or the casts fail. Stored
 * contact and group lists replace the manager's copies, and group-member lists are either attached
 * to waiting invites or used to finish pending presence requests. In mode 0, errors and status
 * changes are ignored. In mode 1, they report failures through the manager's callback and move its
 * session state between 4 and 8.
 */
package app.call2;

import app.callmanager.PresenceRequest;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.platform.DebugLogger;
import eptt.listcache.ListObserver;

public final class ListEventListener implements ListObserver {

    /**
     * Picks the branch in each callback: 0 for the app.call2 manager, any other value for the
     * app.callmanager one; it is public and not final, so changing it after construction changes
     * how target is cast.
     */
    public int mode;
    public final Object target;

    public ListEventListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public ListEventListener(CallManager callManager) {
        this(0, callManager);
    }

    @Override
    public void onListStored(List setObj) {
        switch (mode) {
            case 0:
                // Lists that are neither contacts nor groups are treated as group-member lists.
                if (setObj.type == List.TYPE_CONTACTS) {
                    ((CallManager) target).contactList = (ContactList) setObj;
                } else if (setObj.type == List.TYPE_GROUPS) {
                    ((CallManager) target).groupList = (GroupList) setObj;
                } else {
                    GroupMemberList entry = (GroupMemberList) setObj;
                    // The pending invites collection is locked while it is walked, and every
                    // pending group call whose group id matches the list id gets these members, so
                    // more than one invite can match.
                    synchronized (((CallManager) target).pendingInvites) {
                        for (CallData data : ((CallManager) target).pendingInvites) {
                            if (data.groupCall && data.groupId == entry.id) {
                                data.groupMembers = entry;
                            }
                        }
                    }
                }
                return;
            default:
                DebugLogger.debug5(32, "CM: ListData: ", setObj.name, "(", setObj.type,
                        "), version=", setObj.version);

                DebugLogger.debug1(8, "CM: LC State=", ((app.callmanager.CallManager) target).listClient.currentState.getStateName());
                DebugLogger.debug1(8, "CM: LP State=", ((app.callmanager.CallManager) target).pushModule.getState());

                if (setObj.type == List.TYPE_CONTACTS) {
                    ((app.callmanager.CallManager) target).contactList = (ContactList) setObj;
                    // Contact presence is applied to the new list before the callback's
                    // notifyList, in that order.
                    app.callmanager.CallManager.applyContactPresence((app.callmanager.CallManager) target);
                    ((app.callmanager.CallManager) target).callback.notifyList(setObj);
                } else if (setObj.type == List.TYPE_GROUPS) {
                    ((app.callmanager.CallManager) target).groupList = (GroupList) setObj;
                    if (((app.callmanager.CallManager) target).groupList.departmentList != null) {
                        DebugLogger.debug0(32, "CM: Group List Departments");
                        ((app.callmanager.CallManager) target).groupList.departmentList.dump();
                    }

                    // Single-channel isolation and then group presence are applied to the new
                    // group list before notifyList is called.
                    app.callmanager.CallManager.applySingleChannelIsolation((app.callmanager.CallManager) target);
                    app.callmanager.CallManager.applyGroupPresence((app.callmanager.CallManager) target);
                    ((app.callmanager.CallManager) target).callback.notifyList(setObj);
                } else {
                    GroupMemberList entry = (GroupMemberList) setObj;
                    PresenceRequest request = (PresenceRequest) ((app.callmanager.CallManager) target).pendingRequests.get(entry.id);
                    // Only a request still flagged pending is acted on; the flag is cleared first,
                    // so a second member list stored for the same group does nothing more.
                    if (request != null && request.pending) {
                        request.pending = false;
                        // A negative server index means the group is not in the current group
                        // list, so the request is removed and a presence failure is reported for
                        // that group.
                        int serverIndex = ((app.callmanager.CallManager) target).groupList.getServerIndexOfEntry(entry.id);
                        if (serverIndex < 0) {
                            ((app.callmanager.CallManager) target).pendingRequests.remove(Integer.valueOf(entry.id));
                            ((app.callmanager.CallManager) target).callback.reportGroupMemberPresenceFailure(entry.id);
                        } else {
                            DebugLogger.debug1(8, "CM: Re-fetch group member presence for list GID=", entry.id);
                            // The fetch sends the group list version and the server index plus 3,
                            // e.g. index 0 sends 3; if sending fails, the request is removed and a
                            // failure reported, as for an unknown group.
                            if (!((app.callmanager.CallManager) target).idleModule.sendGroupPresence(((app.callmanager.CallManager) target).groupList.version, serverIndex + 3, entry.id)) {
                                ((app.callmanager.CallManager) target).pendingRequests.remove(Integer.valueOf(entry.id));
                                ((app.callmanager.CallManager) target).callback.reportGroupMemberPresenceFailure(entry.id);
                            }
                        }
                    }
                }
        }
    }

    public ListEventListener(app.callmanager.CallManager clientManager) {
        this(1, clientManager);
    }

    @Override
    public void onListError(int status, int listType, int groupId) {
        switch (mode) {
            case 0:
                // no-op
                break;
            default:
                // Status 0 is only logged, 2 reports error 5 through the callback, and 4 with list
                // type 3 drops any presence request for that group and reports its failure; other
                // codes are ignored.
                if (status == 0) {
                    DebugLogger.debug3(8, "CM: listcache.asyncStatusInd List DNE: ", listType, ":", groupId);
                } else if (status == 2) {
                    ((app.callmanager.CallManager) target).callback.reportError(5, null);
                } else if (status == 4 && listType == 3) {
                    DebugLogger.debug1(2, "CM: tried to fetch a large group list, gid=", groupId);
                    if (((app.callmanager.CallManager) target).pendingRequests.containsKey(groupId)) {
                        ((app.callmanager.CallManager) target).pendingRequests.remove(Integer.valueOf(groupId));
                        ((app.callmanager.CallManager) target).callback.reportGroupMemberPresenceFailure(groupId);
                    }
                }
        }
    }

    @Override
    public void onStatus(int state) {
        switch (mode) {
            case 0:
                break;
            default:
                app.callmanager.CallManager manager = (app.callmanager.CallManager) target;

                // Status 3 moves the session to 8 when it is in 4 with no other state pending;
                // while in 8, any status event sets it back to 4.
                if (state == 3 && manager.sessionState == 4 && manager.pendingSessionState == 0) {
                    manager.setSessionState(8);
                    return;
                }

                if (manager.sessionState == 8) {
                    manager.setSessionState(4);
                }
        }
    }
}
