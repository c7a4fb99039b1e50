/*
 * Permission output event reporting a result for one PermissionItemData, with its source fixed to
 * UI. Its equals, hashCode and toString follow the same rules as BusyState. It differs only in its
 * type and in the PermissionResult label of its text.
 */
package app.state;

import app.permission.PermissionItemData;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.permissions.PermissionSourceEnum;

public final class PermissionResultState extends PermissionOutputEvent {
    public final PermissionItemData data;
    public final PermissionSourceEnum source;

    public PermissionResultState(final PermissionItemData data) {
        a_2.k("data", data);
        this.data = data;
        this.source = PermissionSourceEnum.UI;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Equality needs the same class, data accepted by a_2.d and the same source constant,
            // so a BusyState with identical data is never equal to this.
            if (obj instanceof PermissionResultState) {
                final PermissionResultState permissionResultState = (PermissionResultState) obj;
                if (a_2.d(this.data, permissionResultState.data)) {
                    if (this.source == permissionResultState.source) {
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
        // Source hash plus 31 times data hash, built from the same two fields equals compares.
        return this.source.hashCode() + this.data.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "PermissionResult(data=" + this.data + ", source=" + this.source + ')';
    }
}
