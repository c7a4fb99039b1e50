package lazy;

import com.milalia.eptt.android.adapter.PermissionListAdapter;

import java.util.Map;

/**
 * A value looked up on first use and kept. Kind 16 is the permission list's status icons: the
 * drawables by resource id that PermissionListAdapter.initDrawableCache loads (arg is unused).
 */
public final class LazyValue {
    public final int kind;
    public final int arg;
    private Map value;

    public LazyValue(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public final synchronized Map getValue() {
        if (value == null) {
            value = PermissionListAdapter.drawableCache;
        }
        return value;
    }
}
