/*
 * run() logs the entry's group id and the emergency flag, then passes both to the call manager's
 * startGroupCall; the entry's other fields are not read.
 */
package app.call2;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.DebugLogger;

import task.Task;

/** A group call to the entry started on the call manager's task runner (CallManager.scheduleGroupUpdate). */
public final class GroupCallTask extends Task {
    public final CallManager manager;
    public final GroupList.Entry entry;
    public final boolean emergency;

    /**
     * The entry must be non-null by the time run() executes, because run() reads its id.
     */
    public GroupCallTask(CallManager manager, GroupList.Entry entry, boolean emergency) {
        this.manager = manager;
        this.entry = entry;
        this.emergency = emergency;
    }

    @Override
    public final void run() {
        DebugLogger.debug3(8, "CMI: group call to gid=", this.entry.id, ", emergency=", this.emergency);
        this.manager.startGroupCall(this.entry.id, this.emergency);
    }
}
