/*
 * Contract for a permission flow handler. It receives allowed, dismissed and failed outcomes,
 * checks a scope and id and returns a result, starts requests and settings screens through a
 * permission controller, and processes the permission request events. Two static helpers supply
 * default arguments for common calls.
 */
package app.state;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import app.permission.PermissionController;
import app.permission.PermissionItemRequest;

import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionResultEnum;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;
import com.milalia.eptt.android.permissions.PermissionSourceEnum;

public interface PermissionCallback {
    void allowed(Context context, PermissionIdEnum permissionId);

    PermissionResultEnum checkPermissionAllowed(Context context, PermissionScopeEnum scope, PermissionIdEnum id);

    void dismissed(Context context, PermissionIdEnum id, PermissionSourceEnum source);

    void emitBusy(PermissionIdEnum id, boolean allowed2, boolean dismissed, boolean failed);

    void enter(Context context);

    void failed(Context context, PermissionIdEnum id, PermissionSourceEnum source, boolean allowed);

    PermissionItemRequest getCurrentPermissionItemRequest();

    String getTag();

    void hidePermissionFragment(PermissionIdEnum id, boolean allowed, boolean dismissed, boolean failed);

    void init(Context context, CoroutineScope coroutineScope);

    void process(Context context, ContextProvider event);

    void requestPermission(PermissionIdEnum id, PermissionScopeEnum scope, PermissionController permissionController);

    void showSettings(PermissionIdEnum id, PermissionController permissionController);

    /**
     * Default-argument helper. Bit value 2 in flag forces allowed to true, bit value 4 forces
     * dismissed to false, and failed is always passed as false. For example, flag 6 hides the
     * fragment with allowed true and dismissed false, whatever values were passed.
     */
    public static void hidePermissionFragmentDefault(PermissionCallback facade, PermissionIdEnum id, boolean allowed2, boolean dismissed, int flag) {
        boolean allowed = (flag & 2) != 0 ? true : allowed2;
        boolean dismissed2 = (flag & 4) != 0 ? false : dismissed;
        facade.hidePermissionFragment(id, allowed, dismissed2, false);
    }

    /**
     * Reports a failure from the operating system source, with allowed set to false.
     */
    public static void failOs(PermissionCallback facade, Context context, PermissionIdEnum permissionId) {
        facade.failed(context, permissionId, PermissionSourceEnum.OS, false);
    }
}
