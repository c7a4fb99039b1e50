package floor;

import com.milalia.eptt.android.pttbutton.CallFloorState;

/**
 * A floor request is on its way: the PTT button waits for the grant.
 */
public final class FloorFree extends CallFloorState {
    public static final FloorFree INSTANCE = new FloorFree();

    private FloorFree() {
        super(null);
    }

    @Override
    public String toString() {
        return "FloorFree";
    }
}
