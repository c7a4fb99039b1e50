/*
 * Group operations carried out through the bound chat service: looking up groups, queuing group
 * tasks on the list-management executor, and setting a group's favorite state. Every method starts
 * from the static ChatServiceConnection fields and walks from binder to service core manager to
 * dispatcher. Each stops silently, or returns null, at the first link that is unbound or null. The
 * two dispatch methods act only on groups the core manager reports as existing by id and name.
 * When the list-management client is missing, both report error 17 instead.
 */
package app.state;

import app.injection.ChatServiceConnection;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.MessagingController;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import listtasks.GroupEventTask;
import listmanagement.ListManagementClient;
import tasks.GroupRemovalTask;

public final class GroupActions implements MessagingController {
    /**
     * Returns whatever getEntryByGid yields for gid from the core manager's group list, or null
     * when the service is unbound or the binder, core manager or group list is null.
     */
    public static GroupList.Entry getGroupByGid(final int gid) {
        if (ChatServiceConnection.bound) {
            final LocalBinder localBinder;
            // A null binder and a binder whose service has no core manager both leave
            // chatCoreManager null, and the next check covers both.
            PttService chatCoreManager = ((localBinder = ChatServiceConnection.serviceCore) != null) ? localBinder.service.coreManager : null;
            if (chatCoreManager != null) {
                final GroupList groups;
                if ((groups = chatCoreManager.groups) != null) {
                    return groups.getEntryByGid(gid);
                }
            }
        }
        return null;
    }

    public static void dispatchGroupEvent(final GroupList.Entry group) {
        a_2.k("group", group);
        if (ChatServiceConnection.bound) {
            final LocalBinder bb = ChatServiceConnection.serviceCore;
            if (bb != null) {
                final PttService chatCoreManager;
                if ((chatCoreManager = bb.service.coreManager) != null) {
                    // This runs before the groupExists check, so a type 6 group whose uid matches
                    // the default callee's id clears the default callee even when the group is not
                    // dispatched.
                    if (group.groupType == 6) {
                        final List.Entry defaultCallee = chatCoreManager.getDefaultCallee();
                        if (defaultCallee != null && group.uid == defaultCallee.id) {
                            chatCoreManager.setDefaultCallee(null);
                        }
                    }
                    // A group unknown to the core manager by this id and name pair is dropped with
                    // no callback at all.
                    if (chatCoreManager.groupExists(group.id, group.name)) {
                        final ListManagementDispatcher dispatcher;
                        if ((dispatcher = chatCoreManager.conversationManager)  != null) {
                            final ListManagementClient runner;
                            // With no list-management client the event is not queued; the
                            // callbacks get error 17 with no payload.
                            if ((runner = dispatcher.service.coreClient.listManager) != null) {
                                final GroupEventTask event = new GroupEventTask(runner, group);
                                // submit hands the task to the client's executor, and this method
                                // does not wait for it to finish.
                                runner.executor.submit(event);
                            } else {
                                dispatcher.callbacks.onListManagementError(17, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same chain and existence check as dispatchGroupEvent but queues a
     * GroupRemovalTask, and it never looks at the default callee.
     */
    public static void dispatchGroupUpdate(final GroupList.Entry groupEntry) {
        a_2.k("group", groupEntry);
        if (ChatServiceConnection.bound) {
            final LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                final PttService chatCoreManager;
                if ((chatCoreManager = binder.service.coreManager) != null) {
                    if (chatCoreManager.groupExists(groupEntry.id, groupEntry.name)) {
                        final ListManagementDispatcher dispatcher = chatCoreManager.conversationManager;
                        if (dispatcher != null) {
                            final ListManagementClient runner;
                            if ((runner = dispatcher.service.coreClient.listManager) != null) {
                                final GroupRemovalTask event = new GroupRemovalTask(runner, groupEntry);
                                runner.executor.submit(event);
                            } else {
                                // Same error 17 fallback, with no payload, as dispatchGroupEvent
                                // uses when no list-management client exists.
                                dispatcher.callbacks.onListManagementError(17, null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the core manager's current group list, which may itself be null, or null when the
     * service is unbound or the binder or core manager is null.
     */
    @Override
    public final GroupList getGroupList() {
        boolean bound = ChatServiceConnection.bound;
        GroupList groups;
        GroupList groupList;
        if (bound != false) {
            final LocalBinder localBinder;
            if ((localBinder = ChatServiceConnection.serviceCore) != null) {
                final PttService chatCoreManager;
                if ((chatCoreManager = localBinder.service.coreManager) != null) {
                    groups = chatCoreManager.groups;
                    groupList = groups;
                    return groupList;
                }
            }
        }
        groups = null;
        groupList = groups;
        return groupList;
    }

    /**
     * Sets the group's favorite state through the dispatcher's setGroupActive, logging the name
     * and state under the GLUC tag first. Like the dispatch methods, it does nothing when any link
     * in the service chain is missing or the group fails groupExists.
     */
    public final void setFavoriteGroup(final GroupList.Entry group, final boolean b) {
        a_2.k("group", group);
        if (ChatServiceConnection.bound) {
            final LocalBinder ServiceCoreManager;
            if ((ServiceCoreManager = ChatServiceConnection.serviceCore) != null) {
                final PttService chatCoreManager;
                if ((chatCoreManager = ServiceCoreManager.service.coreManager) != null) {
                    if (chatCoreManager.groupExists(group.id, group.name)) {
                        // Produces text such as "setFavoriteGroup name=Team, state=true".
                        final StringBuilder message = (new StringBuilder("setFavoriteGroup name=")).append(group.name).append(", state=").append(b);
                        Debugger.s("GLUC", message.toString());
                        final ListManagementDispatcher dispatcher;
                        if ((dispatcher = chatCoreManager.conversationManager) != null) {
                            dispatcher.setGroupActive(group, b);
                        }
                    }
                }
            }
        }
    }

}
