/*
 * Value object for a request to check every permission in one scope for a context, with a flag
 * asking for a rescan. The constructor decodes a bit mask instead of taking separate arguments.
 * equals and hashCode use context, scope and rescan together.
 */
package app.state;

import android.content.Context;

import app.util.Logger2;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionCheckerKt;
import com.milalia.eptt.android.permissions.PermissionScopeEnum;

public final class CheckPermissionsWithRescan extends ContextProvider {
    public final Context context;
    public final PermissionScopeEnum scope;
    public final boolean rescan;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckPermissionsWithRescan)) {
            return false;
        }
        CheckPermissionsWithRescan CheckPermissionsWithRescan = (CheckPermissionsWithRescan) obj;
        return a_2.d(this.context, CheckPermissionsWithRescan.context) && this.scope == CheckPermissionsWithRescan.scope && this.rescan == CheckPermissionsWithRescan.rescan;
    }

    @Override
    public final int hashCode() {
        // Context and scope are combined with factor 31, and then 1 is added when rescan is true
        // and 0 when it is false; for example, rescan true gives (context*31 + scope)*31 + 1.
        int hashCode = (this.scope.hashCode() + (this.context.hashCode() * 31)) * 31;
        int i = this.rescan ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // The printed label is "CheckPermissions(" rather than the class name, which matters when
        // searching logs for these requests.
        StringBuilder sb = new StringBuilder("CheckPermissions(context=");
        sb.append(this.context);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", rescan=");
        return Logger2.appendBooleanAndChar(sb, this.rescan, ')');
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    public CheckPermissionsWithRescan(Context context, PermissionScopeEnum scope, int flag) {
        // Bit value 2 discards the scope argument and uses the checker's default scope. Bit value
        // 4 sets rescan. For example, flag 6 gives the default scope with rescan true, and flag 4
        // keeps the passed scope and sets rescan.
        if ((flag & 2) != 0) {
            scope = PermissionCheckerKt.getPermissionScope();
        }
        boolean rescan = (flag & 4) != 0;
        a_2.k("scope", scope);
        this.context = context;
        this.scope = scope;
        this.rescan = rescan;
    }
}
