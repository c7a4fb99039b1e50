/*
 * Compose state labelled Show Compose whose showEmptyMessage flag is always false, because the
 * only constructor sets it and the field is final.
 */
package app.messaging3;

import com.milalia.eptt.android.messaging.ComposeState;

public final class ShowComposeState extends ComposeState {
    public final boolean showEmptyMessage;

    public ShowComposeState() {
        super("Show Compose", null);
        this.showEmptyMessage = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ShowComposeState)) return false;

        ShowComposeState that = (ShowComposeState) obj;
        // The flag never differs, so every ShowComposeState equals every other and all of them
        // hash to 0; the label given to the base is not compared.
        return showEmptyMessage == that.showEmptyMessage;
    }

    @Override
    public int hashCode() {
        return showEmptyMessage ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ShowComposeState(showEmptyMessage=" + showEmptyMessage + ')';
    }
}
