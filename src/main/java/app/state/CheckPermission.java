/*
 * Value object for a request to check one permission id within a permission scope for a context.
 * equals, hashCode and toString all cover the same three fields, so two requests with equal
 * context, id and scope compare equal. The two-argument constructor takes its scope from the
 * permission checker's getPermissionScope.
 */
package app.state;

import android.content.Context;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionCheckerKt;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;

public final class CheckPermission extends ContextProvider {
    public final Context context;
    public final PermissionIdEnum id;
    public final PermissionScopeEnum scope;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckPermission)) {
            return false;
        }
        CheckPermission checkPermission = (CheckPermission) obj;
        // Id and scope are enum values, so comparing them by identity is enough.
        return a_2.d(this.context, checkPermission.context) && this.id == checkPermission.id && this.scope == checkPermission.scope;
    }

    @Override
    public final int hashCode() {
        // Builds the hash as (context*31 + id)*31 + scope, using the field order of equals; it
        // calls hashCode on every field, so a null field throws here.
        return this.scope.hashCode() + (this.id.hashCode() + (this.context.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "CheckPermission(context=" + this.context + ", id=" + this.id + ", scope=" + this.scope + ")";
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public CheckPermission(Context context, PermissionScopeEnum scope, PermissionIdEnum id) {
        a_2.k("context", context);
        a_2.k("id", id);
        a_2.k("scope", scope);
        this.context = context;
        this.id = id;
        this.scope = scope;
    }

    public CheckPermission(Context context, PermissionIdEnum id) {
        // The default scope is read once, at construction, from whatever getPermissionScope
        // returns at that moment.
        this(context, PermissionCheckerKt.getPermissionScope(), id);
    }
}
