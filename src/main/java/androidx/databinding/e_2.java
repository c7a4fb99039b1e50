package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's base for its layout bindings: the library's ViewDataBinding, with the short names the
 * bindings use. A binding overrides either J, M and O or the library's executeBindings,
 * hasPendingBindings and invalidateAll; each of the pair hands on to the other.
 */
public abstract class e_2 extends ViewDataBinding {
    /** The root view of the layout. */
    public final View k;

    protected e_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.k = root;
    }

    /** Writes the pending values into the views. */
    public void J() {
        executeBindings();
    }

    /** Whether values wait to be written. */
    public boolean M() {
        return hasPendingBindings();
    }

    /** Marks every value as changed, and asks for a rebind. */
    public void O() {
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        J();
    }

    @Override
    public boolean hasPendingBindings() {
        return M();
    }

    @Override
    public void invalidateAll() {
        O();
    }

    /** Runs this binding's pending bindings now; used by a parent binding on its included ones. */
    public void K() {
        executeBindingsOn(this);
    }

    /** Asks for the bindings to run on the next frame. */
    public void R() {
        requestRebind();
    }

    /** Lets go of the views and listeners. */
    public void T() {
        unbind();
    }

    /** The views of root that the binding holds, in slot order. */
    public static Object[] Q(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** Inflates layoutId and binds it. */
    public static <T extends ViewDataBinding> T N(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** The app's bindings have no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** The app's bindings observe no fields. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
