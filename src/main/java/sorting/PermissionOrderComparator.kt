package sorting

import app.permission.PermissionItemData

/**
 * Orders the permission list by scope (necessary, provisioned, then contextual) and, within a
 * scope, in PermissionIdEnum order.
 */
class PermissionOrderComparator : Comparator<PermissionItemData> {
    override fun compare(a: PermissionItemData, b: PermissionItemData): Int {
        val byScope = a.permissionId.scope.ordinal.compareTo(b.permissionId.scope.ordinal)
        return if (byScope != 0) byScope else a.permissionId.ordinal.compareTo(b.permissionId.ordinal)
    }
}
