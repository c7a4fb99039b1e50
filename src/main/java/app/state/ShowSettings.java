/*
 * Value object naming a Context, a permission id and a PermissionController, with the Context
 * exposed through ContextProvider; it mirrors RequestPermission without a scope field and
 * compares, hashes and prints by its three fields.
 */
package app.state;

import android.content.Context;

import app.permission.PermissionController;
import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.permissions.PermissionIdEnum;

public final class ShowSettings extends ContextProvider {
    public final Context context;
    public final PermissionIdEnum id;
    public final PermissionController permissionFactory;

    public ShowSettings(Context context,
                        PermissionIdEnum id,
                        PermissionController permissionFactory) {
        super();
        this.context = context;
        this.id = id;
        this.permissionFactory = permissionFactory;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another ShowSettings whose context, id and permissionFactory all match,
        // checked in that order with the id enum compared by identity.
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowSettings)) {
            return false;
        } else {
            Context ctx = ((ShowSettings)other).context;
            if (!KotlinChecks.areEqual(this.context, ctx)) {
                return false;
            } else if (this.id != ((ShowSettings)other).id) {
                return false;
            } else {
                return KotlinChecks.areEqual(this.permissionFactory, ((ShowSettings)other).permissionFactory);
            }
        }
    }

    @Override
    public int hashCode() {
        // Any null field throws NullPointerException here; the hash is (context*31 + id)*31 +
        // permissionFactory, wrapping on int overflow.
        int result = this.context.hashCode();
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.permissionFactory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ShowSettings(context=" + this.context + ", id=" + this.id + ", permissionFactory=" + this.permissionFactory + ")";
    }
}
