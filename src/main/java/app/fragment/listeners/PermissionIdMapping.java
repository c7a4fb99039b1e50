/*
 * Ordinal-to-case table for switches over PermissionIdEnum. Only the constant C gets case 1.
 */
package app.fragment.listeners;

import com.milalia.eptt.android.permissions.PermissionIdEnum;

public abstract class PermissionIdMapping {
    public static final int[] $SwitchMap$com$milalia$eptt$android$permissions$PermissionIdEnum;

    static {
        // Every other constant keeps 0 and reaches the default branch.
        int[] is = new int[PermissionIdEnum.values().length];
        try {
            is[PermissionIdEnum.C.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$milalia$eptt$android$permissions$PermissionIdEnum = is;
    }
}
