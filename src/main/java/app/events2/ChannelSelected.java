/*
 * Carries a channel-selector event recording which group entry was selected, whether the selection
 * counts as a change, and where it came from, both as a listener source and as an int apiSource.
 * All four fields take part in equality and hashing, so two events built from the same values
 * compare equal.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent;
import com.milalia.eptt.android.service.ESChatChannelSelectorListener$Source;
import com.milalia.eptt.core.common.GroupList;

public final class ChannelSelected extends ChannelSelectorEvent {

    public final GroupList.Entry group;

    public final boolean change;

    public final ESChatChannelSelectorListener$Source source;

    public final int apiSource;

    public ChannelSelected(GroupList.Entry group, boolean change, ESChatChannelSelectorListener$Source source, int apiSource) {
        super("ChannelSelected", null);
        this.group = group;
        this.change = change;
        this.source = source;
        this.apiSource = apiSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelSelected)) return false;

        var otherObj = (ChannelSelected) other;

        if (!com.google.gson.internal.bind.a_2.d(group, otherObj.group)) return false;
        if (change != otherObj.change) return false;
        if (source != otherObj.source) return false;
        return apiSource == otherObj.apiSource;
    }

    @Override
    public int hashCode() {
        // group and source must be non-null because their hashCode is called directly. Example:
        // group hash 1, change true, source hash 2, apiSource 5 give ((1*31+1)*31+2)*31+5 = 30819.
        int result = this.group.hashCode() * 31;
        result = (result + (this.change ? 1 : 0)) * 31;
        result = (this.source.hashCode() + result) * 31;
        return Integer.hashCode(this.apiSource) + result;
    }

    @Override
    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("ChannelSelected(group=").append(this.group).append(", change=")
                .append(this.change).append(", source=").append(this.source).append(", apiSource="), this.apiSource, ')');
    }
}
