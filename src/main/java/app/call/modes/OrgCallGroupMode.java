/*
 * Call-origination mode that places a group call to selectedGroup, but only when a group is
 * selected and not already active. canStartCall requires an unmuted mic and a group that can
 * initiate, or else the base check. isPttPressable is looser, because a muted mic alone makes it
 * true. startCall has no fallback beyond the group call itself.
 */
package app.call.modes;

import app.calls.util.GroupListUtilsKt;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

public final class OrgCallGroupMode extends OriginateCallBase {

    /** Group selected for a direct call. */
    public GroupList.Entry selectedGroup;

    @Override
    public final boolean canStartCall() {
        boolean micMuted = getCallManager().isMicMuted();
        GroupList.Entry group = selectedGroup;
        boolean canStart = (!micMuted && group != null && group.canInitiate) ||
                super.canStartCall();
        return canStart;
    }

    @Override
    public final boolean isPttPressable() {
        boolean micMuted = getCallManager().isMicMuted();
        GroupList.Entry group = selectedGroup;
        // The fallback is the base canStartCall, not the base isPttPressable.
        boolean pressable = micMuted ||
                (group != null && group.canInitiate) ||
                super.canStartCall();
        return pressable;
    }

    @Override
    public final boolean originateCallToSelectedEntries() {
        boolean called = false;
        GroupList.Entry group = selectedGroup;
        // A null group or an already active group places no call and returns false.
        if (group != null && !GroupListUtilsKt.isGroupActive(group)) {
            Debugger.s("OCG", "originateCallToSelectedEntries " + group.name);
            getCallManager().originateGroupCall(group, "call selected group");
            called = true;
        }
        return called;
    }

    @Override
    public final boolean startCall() {
        return originateCallToSelectedEntries();
    }

    @Override
    public final String toString() {
        return "OCG";
    }
}
