/*
 * Channel-selector event reporting whether the selector became attached or detached; that single
 * flag decides equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;

public final class ChannelSelectorAttachStateChange extends ChannelSelectorEvent {

    public final boolean attached;

    public ChannelSelectorAttachStateChange(boolean attached) {
        super("ChannelSelectorAttachStateChange", null);
        this.attached = attached;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelSelectorAttachStateChange)) return false;

        var otherObj = (ChannelSelectorAttachStateChange) other;

        return attached == otherObj.attached;
    }

    @Override
    public int hashCode() {
        // Only two hash values can occur, 1 when attached and 0 when detached, which matches
        // equals since it compares nothing else.
        return this.attached ? 1 : 0;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.l(new StringBuilder("ChannelSelectorAttachStateChange(isAttached="), this.attached, ')');
    }
}
