/*
 * Wraps one GroupList.Entry as an ActionBarController value whose equality, hash and text depend
 * only on that entry. It mirrors CallItem, holding a group entry in place of a call.
 */
package app.call;

import com.milalia.eptt.core.common.GroupList;
import com.google.gson.internal.bind.a_2;

import app.coroutine.ActionBarController;

public final class ChannelItem extends ActionBarController {
    public final GroupList.Entry group;

    public ChannelItem(GroupList.Entry group) {
        this.group = group;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelItem)) {
            return false;
        } else {
            if (!a_2.d(this.group, ((ChannelItem) other).group)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null group hashes to 0.
        int hash;
        if (this.group != null) {
            hash = this.group.hashCode();
        } else {
            hash = 0;
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "Channel(group=" + this.group + ')';
    }
}
