/*
 * UI event carrying whether the selector is attached, equal to another SelectorAttachedState and
 * hashed by that flag alone.
 */
package app.groupchat;

import logging.Logger2;

public final class SelectorAttachedState extends UiEvent {

    public final boolean isAttached;

    public SelectorAttachedState(final boolean isAttached) {
        super();
        this.isAttached = isAttached;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorAttachedState)) {
            return false;
        }
        final SelectorAttachedState sas = (SelectorAttachedState) other;
        return this.isAttached == sas.isAttached;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when attached and 0 when not, matching SelectorAttachedFlag.
        return isAttached ? 1 : 0;
    }

    @Override
    public String toString() {
        // Builds its text through Logger2.appendAndBuild from the prefix, the flag and ')'.
        return Logger2.appendAndBuild(new StringBuilder("SelectorAttachedState(isAttached="), isAttached, ')');
    }
}
