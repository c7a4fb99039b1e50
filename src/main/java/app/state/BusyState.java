/*
 * Permission output event carrying one PermissionItemData, with its source always set to UI;
 * equals, hashCode and toString all use data and source together.
 */
package app.state;

import app.permission.PermissionItemData;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.permissions.PermissionSourceEnum;

public final class BusyState extends PermissionOutputEvent {
    public final PermissionItemData data;
    public final PermissionSourceEnum source;

    public BusyState(final PermissionItemData data) {
        a_2.k("data", data);
        this.data = data;
        this.source = PermissionSourceEnum.UI;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Equal only to another BusyState whose data passes a_2.d and whose source is the same
            // enum constant; any other type is unequal.
            if (obj instanceof BusyState) {
                final BusyState busyState = (BusyState) obj;
                if (a_2.d(this.data, busyState.data)) {
                    if (this.source == busyState.source) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Source hash plus 31 times data hash; for example, a data hash of 2 and a source hash of
        // 7 give 69.
        return this.source.hashCode() + this.data.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Busy(data=" + this.data + ", source=" + this.source + ')';
    }
}
