/*
 * Channel state holding the selected group entry, equal to another ChannelSelected when the two
 * groups match under a_2.d.
 */
package app.groupchat;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.GroupList;

public final class ChannelSelected extends ChannelState {

    public final GroupList.Entry group;

    public ChannelSelected(final GroupList.Entry group) {
        super();
        this.group = group;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChannelSelected)) {
            return false;
        }
        final ChannelSelected cs = (ChannelSelected) other;
        return a_2.d(this.group, cs.group);
    }

    @Override
    public int hashCode() {
        // Uses the group's hash alone, so group must be non-null.
        return group.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Prints as ChannelSelected(group=...), using the entry's own toString.
        sb.append("ChannelSelected").append("(").append("group=").append(group).append(")");

        return sb.toString();
    }
}
