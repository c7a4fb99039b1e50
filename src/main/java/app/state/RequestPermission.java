/*
 * Value object for a permission request: it carries the Context, permission id, permission scope
 * and PermissionController, exposes the Context through ContextProvider, and compares, hashes and
 * prints by all four fields.
 */
package app.state;

import android.content.Context;

import app.permission.PermissionController;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;

public final class RequestPermission extends ContextProvider {
    public final Context context;
    public final PermissionIdEnum id;
    public final PermissionScopeEnum scope;
    public final PermissionController permissionFactory;

    public RequestPermission(Context context,
                             PermissionIdEnum id,
                             PermissionScopeEnum scope,
                             PermissionController permissionFactory) {
        super();
        this.context = context;
        this.id = id;
        this.scope = scope;
        this.permissionFactory = permissionFactory;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs the same class and all four fields matching; it checks context first and
        // returns false at the first mismatch, comparing the two enums by identity.
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestPermission)) {
            return false;
        } else {
            Context ctx = ((RequestPermission)other).context;
            if (!KotlinChecks.areEqual(this.context, ctx)) {
                return false;
            } else if (this.id != ((RequestPermission)other).id) {
                return false;
            } else if (this.scope != ((RequestPermission)other).scope) {
                return false;
            } else {
                return KotlinChecks.areEqual(this.permissionFactory, ((RequestPermission)other).permissionFactory);
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on each field directly, so a null field throws NullPointerException here;
        // the result is ((context*31 + id)*31 + scope)*31 + permissionFactory, wrapping on int
        // overflow, and it mixes the same four fields that equals compares.
        int result = this.context.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.scope.hashCode();
        result = result * 31 + this.permissionFactory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RequestPermission(context=" + this.context + ", id=" + this.id + ", scope=" + this.scope + ", permissionFactory=" + this.permissionFactory + ")";
    }
}
