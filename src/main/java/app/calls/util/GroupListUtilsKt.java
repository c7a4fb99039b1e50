/*
 * Tells whether a group currently has a pending call on the bound service core. The check reads
 * the shared ChatServiceConnection state and scans the core's active calls. Every case where that
 * state is missing collapses into false, so callers cannot tell "no service" from "no matching
 * call".
 */
package app.calls.util;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;

public abstract class GroupListUtilsKt {

    public static final boolean isGroupActive(GroupList.Entry entry) {
        Boolean bool;
        PttService service;
        boolean bound = ChatServiceConnection.bound;
        Boolean valueOf = null;
        if (!bound) {
            bool = null;
        } else {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder == null) {
                bool = null;
            } else {
                service = localBinder.service.coreManager;
                if (service == null) {
                    bool = null;
                } else {
                    EmergencyCall[] calls = service.callManager.getActiveCalls();
                    if (calls == null) {
                        bool = null;
                    } else {
                        // From here the answer is known: false until a call matches.
                        bool = false;
                        for (EmergencyCall emergencyCall : calls) {
                            // Only pending calls count; calls that are not pending are skipped
                            // even when they belong to the group.
                            if (emergencyCall.isPending()) {
                                List.Entry groupEntry = emergencyCall.getGroupEntry();
                                boolean matches = false;
                                // Groups are matched by id, and the loop stops at the first match.
                                if (groupEntry != null && groupEntry.id == entry.id) {
                                    matches = true;
                                }
                                if (matches) {
                                    bool = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null, meaning the service, binder, core or call list was absent, becomes false.
        if (bool != null) {
            valueOf = bool;
        } else {
            valueOf = false;
        }
        return valueOf.booleanValue();
    }
}
