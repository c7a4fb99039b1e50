/*
 * Permission output event marking a dismissal. Because dismissed is always true, any two instances
 * are equal and all hash to 1. toString builds its text through Logger2.appendAndClose.
 */
package app.state;

import logging.Logger2;

public final class DismissedState extends PermissionOutputEvent {
    public final boolean dismissed = true;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DismissedState)) return false;
        DismissedState that = (DismissedState) obj;
        return this.dismissed == that.dismissed;
    }

    @Override
    public int hashCode() {
        return this.dismissed ? 1 : 0;
    }

    @Override
    public String toString() {
        return Logger2.appendAndClose(new StringBuilder("Dismissed(dismissed="), this.dismissed, ')');
    }
}
