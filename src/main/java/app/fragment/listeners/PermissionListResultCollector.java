/*
 * Flow collector for a permission list fragment that refreshes the permissions after each emitted
 * value and returns the Unit instance. With type 0, each value must be a PermissionResultState; it
 * is logged and, when its data reports the permission as allowed, shown as a short toast if the
 * fragment has a context. Any other type ignores the value itself.
 */
package app.fragment.listeners;

import android.content.Context;

import android.widget.Toast;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;
import app.state.PermissionResultState;

public final class PermissionListResultCollector implements FlowCollector {

    public final PermissionListFragment fragment;

    public final int type;

    public PermissionListResultCollector(PermissionListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object m, Continuation c) {
        UnitValue unitValue = UnitValue.INSTANCE;
        int type = this.type;
        PermissionListFragment fragment = this.fragment;
        switch (type) {
        case 0: {
        PermissionResultState it = (PermissionResultState) m;

        int defaultIndex = PermissionListFragment.defaultIndex;

        Debugger.i("PLF", "permissionResult=" + it);

        // Only allowed results get the toast; a denied result goes straight to the refresh.
        if (it.data.allowed) {
                Context context = fragment.getContext();
                if (context != null) {
                    String string = fragment.getString(R.string.permission_allowed);
                    FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, context, string);
                }
            }

        // make sure the permission icons are updated
        fragment.refreshPermissions();
        return unitValue;
        }
        default: {
            // Any other type refreshes on every emission without reading the value.
            fragment.refreshPermissions();
            return unitValue;
        }
        }
    }
}
