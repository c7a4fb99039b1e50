/*
 * Member-mode originator: a call can start whenever the mic is not muted, and PTT is pressable
 * when the mic is muted or a default callee is set.
 */
package app.call.modes;

public final class MemberCallOriginator extends OriginateCallBase {
    @Override
    public final boolean canStartCall() {
        boolean micMuted = this.getCallManager().isMicMuted();
        return !micMuted;
    }

    @Override
    public final boolean isPttPressable() {
        boolean pressable;
        pressable = this.getCallManager().isMicMuted() || this.getDefaultCallee().hasDefaultCallee();
        return pressable;
    }

    @Override
    public final String toString() {
        return "OCCM";
    }
}
