/*
 * UserSortAction carrying the id of the last selected item, with equality and hashing on that id.
 */
package app.snackbar.events;

public final class SaveTopItemAction extends UserSortAction {
    public final long lastSelected;

    public SaveTopItemAction(long lastSelected) {
        this.lastSelected = lastSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveTopItemAction)) {
            return false;
        }
        SaveTopItemAction other = (SaveTopItemAction) o;
        return lastSelected == other.lastSelected;
    }

    @Override
    public int hashCode() {
        // Same Long.hashCode folding as the id itself: 7 hashes to 7, so equal ids always share a
        // hash.
        return Long.hashCode(lastSelected);
    }

    @Override
    public String toString() {
        return "SaveTopItemAndLastSelectedItemId(lastSelected=" + lastSelected + ")";
    }
}
