/*
 * Pairs a permission item with a request id and a scope for the permission queue, with value
 * equality over its fields.
 */
package app.permission;

import com.milalia.eptt.android.permissions.PermissionScopeEnum;

public final class PermissionItemRequest {
    public final int requestId;
    /**
     * Starts false and is mutable; equals and hashCode both use it, so flipping it changes the
     * hash.
     */
    public boolean requestType = false;
    public final PermissionItemData data;
    public final PermissionScopeEnum requestScope;

    public PermissionItemRequest(int requestId, PermissionItemData permissionItemData, PermissionScopeEnum permissionScopeEnum) {
        com.google.gson.internal.bind.a_2.k("requestScope", permissionScopeEnum);
        this.requestId = requestId;
        this.data = permissionItemData;
        this.requestScope = permissionScopeEnum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionItemRequest)) {
            return false;
        }
        PermissionItemRequest permissionItemRequest = (PermissionItemRequest) obj;
        return this.requestId == permissionItemRequest.requestId && this.requestType == permissionItemRequest.requestType && com.google.gson.internal.bind.a_2.d(this.data, permissionItemRequest.data) && this.requestScope == permissionItemRequest.requestScope;
    }

    @Override
    public final int hashCode() {
        // Folds requestId, requestType, data's hash and scope with the 31 multiplier; data must
        // not be null, because its hashCode is called directly.
        return this.requestScope.hashCode() + ((this.data.hashCode() + (((Integer.hashCode(this.requestId) * 31) + (this.requestType ? 1 : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PermissionItemRequest(requestId=" + this.requestId + ", requestType=" + this.requestType + ", data=" + this.data + ", requestScope=" + this.requestScope + ")";
    }
}
