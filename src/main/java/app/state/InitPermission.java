/*
 * Value object for an initial permission request on a context. Its only constructor always sets
 * the scope to the necessary scope. equals and hashCode use context and scope, and toString prints
 * the object as Init.
 */
package app.state;

import android.content.Context;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;

public final class InitPermission extends ContextProvider {
    public final Context context;
    public final PermissionScopeEnum scope;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitPermission)) {
            return false;
        }
        InitPermission InitPermission = (InitPermission) obj;
        return a_2.d(this.context, InitPermission.context) && this.scope == InitPermission.scope;
    }

    @Override
    public final int hashCode() {
        // Hash is context*31 + scope. Because the scope is fixed, two instances differ in hash
        // only through their context, and a null context throws here.
        return this.scope.hashCode() + (this.context.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Init(context=");
        sb.append(this.context);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public InitPermission(Context context) {
        a_2.k("scope", PermissionScopeEnum.NECESSARY);
        this.context = context;
        this.scope = PermissionScopeEnum.NECESSARY;
    }
}
