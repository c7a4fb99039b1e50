package floor;

import com.milalia.eptt.android.pttbutton.CallFloorState;

/**
 * Another participant holds the floor. release: a press releases this user's own request;
 * pressable: the floor may be taken over.
 */
public final class FloorTaken extends CallFloorState {
    public final boolean release;
    public final boolean pressable;

    public FloorTaken(boolean release, boolean pressable) {
        super(null);
        this.release = release;
        this.pressable = pressable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FloorTaken && ((FloorTaken) o).release == release && ((FloorTaken) o).pressable == pressable;
    }

    @Override
    public int hashCode() {
        return (release ? 2 : 0) + (pressable ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FloorTaken(release=" + release + ", pressable=" + pressable + ")";
    }
}
