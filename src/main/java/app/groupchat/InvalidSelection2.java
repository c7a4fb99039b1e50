/*
 * UI event holding one selected index as an int. Equality and hash depend on that value alone.
 */
package app.groupchat;

public final class InvalidSelection2 extends UiEvent {
    public final int selected;

    public InvalidSelection2(int selected) {
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidSelection2)) {
            return false;
        }
        InvalidSelection2 invalidSelection2 = (InvalidSelection2) obj;
        return this.selected == invalidSelection2.selected;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so selected 3 hashes to 3 and equal events
        // always hash alike.
        return Integer.hashCode(this.selected);
    }

    @Override
    public final String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("InvalidSelection(selected="), this.selected, ')');
    }
}
