/*
 * Holds one permission's display state, with value equality and hashing over all four fields.
 */
package app.permission;

import com.milalia.eptt.android.permissions.PermissionIdEnum;

/**
 * Wrapper class for individual permission data.
 *
 * @property [id] Permission identification.
 * @property [allowed] Whether the permission for [id] is allowed.
 * @property [dismissed] Whether the UI item has been dismissed.
 * @property [statusImageResId] Drawable icon identifying status of permission.
 */
public final class PermissionItemData {
    public final PermissionIdEnum permissionId;
    public final boolean allowed;
    /**
     * This is the only mutable field, and equals and hashCode both use it, so changing it while
     * the item is in a hash set or is a map key leaves it in the wrong bucket.
     */
    public boolean dismissed;
    public final int statusImageResId;

    public PermissionItemData(PermissionIdEnum permissionIdEnum, boolean allowed, boolean dismissed, int statusImageResId) {
        com.google.gson.internal.bind.a_2.k("id", permissionIdEnum);
        this.permissionId = permissionIdEnum;
        this.allowed = allowed;
        this.dismissed = dismissed;
        this.statusImageResId = statusImageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionItemData)) {
            return false;
        }
        PermissionItemData permissionItemData = (PermissionItemData) obj;
        return this.permissionId == permissionItemData.permissionId && this.allowed == permissionItemData.allowed && this.dismissed == permissionItemData.dismissed && this.statusImageResId == permissionItemData.statusImageResId;
    }

    @Override
    public final int hashCode() {
        // Folds with the 31 multiplier: the id first, then allowed and dismissed as 1 or 0, then
        // the resource id added last. Setting allowed to true with all else unchanged adds 31*31 =
        // 961.
        return Integer.hashCode(this.statusImageResId) + (((((this.permissionId.hashCode() * 31) + (this.allowed ? 1 : 0)) * 31) + (this.dismissed ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PermissionItemData(id=");
        builder.append(this.permissionId);
        builder.append(", allowed=");
        builder.append(this.allowed);
        builder.append(", dismissed=");
        builder.append(this.dismissed);
        builder.append(", statusImageResId=");
        return com.bumptech.glide.d_2.j(builder, this.statusImageResId, ')');
    }
}
