/*
 * Immutable holder of a selected item id, equal and hashed by that id alone.
 */
package app.snackbar.events;

public final class RecentItemState {
    public final long selectedItemId;

    public RecentItemState(long selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecentItemState)) {
            return false;
        }
        RecentItemState other = (RecentItemState) o;
        return selectedItemId == other.selectedItemId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low ones, so id 5 hashes to 5 and id 2^32
        // hashes to 1.
        return Long.hashCode(selectedItemId);
    }

    @Override
    public String toString() {
        return "RecentItemState(selectedItemId=" + selectedItemId + ")";
    }
}
