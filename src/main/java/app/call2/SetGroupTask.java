package app.call2;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.platform.DebugLogger;
import task.Task;

/** Sets the group the automated call tester calls, on the call module's task thread. */
public final class SetGroupTask extends Task {
    public final CallManager manager;
    public final GroupList.Entry group;

    public SetGroupTask(CallManager manager, GroupList.Entry group) {
        this.manager = manager;
        this.group = group;
    }

    @Override
    public final void run() {
        DebugLogger.debug2(8, "ACT", " setGroup gid=", group.id);
        manager.historyRecorder.callTarget = group.id;
    }
}
