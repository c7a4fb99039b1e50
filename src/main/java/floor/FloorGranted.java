package floor;

import com.milalia.eptt.android.pttbutton.CallFloorState;

/**
 * This user holds the floor and is talking.
 */
public final class FloorGranted extends CallFloorState {
    public static final FloorGranted INSTANCE = new FloorGranted();

    private FloorGranted() {
        super(null);
    }

    @Override
    public String toString() {
        return "FloorGranted";
    }
}
