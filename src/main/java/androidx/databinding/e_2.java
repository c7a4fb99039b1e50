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

    /**
     * The binding whose layout includes this one, or null; the including binding sets it. Rebinds
     * and pending bindings then run through that binding, as the library does for its contained
     * bindings.
     */
    public ViewDataBinding p;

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

    @Override
    protected void requestRebind() {
        if (p != null) {
            p.requestRebind();
        } else {
            super.requestRebind();
        }
    }

    @Override
    public void executePendingBindings() {
        if (p != null) {
            p.executePendingBindings();
        } else {
            super.executePendingBindings();
        }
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

    /** The views of root that the binding holds, in slot order, with the included layouts' bindings that includes lists. */
    public static Object[] Q(View root, int numBindings, android.support.v4.media.session.n_2 includes, SparseIntArray viewsWithIds) {
        IncludedLayouts included = null;
        if (includes != null) {
            included = new IncludedLayouts(includes.layouts.length);
            for (int index = 0; index < includes.layouts.length; index++) {
                if (includes.layouts[index] != null) {
                    included.setIncludes(index, includes.layouts[index], includes.indexes[index], includes.layoutIds[index]);
                }
            }
        }
        return mapBindings(null, root, numBindings, included, viewsWithIds);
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
