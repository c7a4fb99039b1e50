/*
 * Channel state carrying whether the selector is attached, equal to another SelectorAttachedFlag
 * and hashed by that flag alone.
 */
package app.groupchat;

import logging.Logger2;

public final class SelectorAttachedFlag extends ChannelState {

    public final boolean isAttached;

    public SelectorAttachedFlag(final boolean isAttached) {
        super();
        this.isAttached = isAttached;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectorAttachedFlag)) {
            return false;
        }
        final SelectorAttachedFlag sas = (SelectorAttachedFlag) other;
        return this.isAttached == sas.isAttached;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when attached and 0 when not.
        return isAttached ? 1 : 0;
    }

    @Override
    public String toString() {
        // Prints with the prefix "SelectorAttachedState(", the same as the UI event
        // SelectorAttachedState, so the two read alike in logs.
        return Logger2.appendAndBuild(new StringBuilder("SelectorAttachedState(isAttached="), isAttached, ')');
    }
}
