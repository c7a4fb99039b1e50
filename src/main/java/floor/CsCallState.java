package floor;

import com.milalia.eptt.android.pttbutton.CallFloorState;

/**
 * A cellular (CS) call is in progress: the PTT button is greyed until it ends.
 */
public final class CsCallState extends CallFloorState {
    public static final CsCallState INSTANCE = new CsCallState();

    private CsCallState() {
        super(null);
    }

    @Override
    public String toString() {
        return "CsCallState";
    }
}
