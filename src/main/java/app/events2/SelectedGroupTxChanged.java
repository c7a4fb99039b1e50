/*
 * Call-manager event carrying the group entry whose transmit selection changed. That entry alone
 * decides equality and hashing.
 */
package app.events2;

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.core.common.GroupList;

public final class SelectedGroupTxChanged extends CallManagerEvent {

    public final GroupList.Entry group;

    public SelectedGroupTxChanged(GroupList.Entry group) {
        super("SelectedGroupTxChanged", null);
        this.group = group;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SelectedGroupTxChanged)) return false;

        var otherObj = (SelectedGroupTxChanged) other;

        return com.google.gson.internal.bind.a_2.d(group, otherObj.group);
    }

    @Override
    public int hashCode() {
        // group must be non-null, since its hashCode is called directly.
        return this.group.hashCode();
    }

    @Override
    public String toString() {
        return "SelectedGroupTxChanged(group=" + this.group + ")";
    }
}
