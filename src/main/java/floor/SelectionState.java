package floor;

import com.milalia.eptt.android.pttbutton.CallFloorState;
import com.milalia.eptt.android.pttbutton.EntrySelectionType;

/**
 * No floor activity: the button shows what a press would do for the selected entry. inCall is
 * whether the microphone is muted by a call in progress.
 */
public final class SelectionState extends CallFloorState {
    public final EntrySelectionType selectionType;
    public final boolean inCall;

    public SelectionState(EntrySelectionType selectionType, boolean inCall) {
        super(null);
        this.selectionType = selectionType;
        this.inCall = inCall;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectionState && ((SelectionState) o).selectionType == selectionType
                && ((SelectionState) o).inCall == inCall;
    }

    @Override
    public int hashCode() {
        return selectionType.hashCode() * 31 + (inCall ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SelectionState(selectionType=" + selectionType + ", inCall=" + inCall + ")";
    }
}
