/*
 * Value object recording that the permission with a given id was dismissed, from a given source,
 * for a context. Context and source may be null, and hashCode maps a null field to 0. The id is
 * always dereferenced.
 */
package app.state;

import android.content.Context;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.permissions.PermissionIdEnum;
import com.milalia.eptt.android.permissions.PermissionSourceEnum;

public final class DismissPermission extends ContextProvider {
    public final Context context;
    public final PermissionIdEnum id;
    public final PermissionSourceEnum source;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissPermission)) {
            return false;
        }
        DismissPermission DismissPermission = (DismissPermission) obj;
        return a_2.d(this.context, DismissPermission.context) && this.id == DismissPermission.id && this.source == DismissPermission.source;
    }

    @Override
    public final int hashCode() {
        // For example, with a null context and a null source the hash is id.hashCode()*31. The
        // field order matches equals.
        return (this.source == null ? 0 : this.source.hashCode()) + (this.id.hashCode() + ((this.context == null ? 0 : this.context.hashCode()) * 31)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DismissPermission(context=");
        sb.append(this.context);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    /**
     * Only id goes through the named check; context and source are stored exactly as given.
     */
    public DismissPermission(Context context, PermissionIdEnum id, PermissionSourceEnum source) {
        a_2.k("id", id);
        this.context = context;
        this.id = id;
        this.source = source;
    }
}
