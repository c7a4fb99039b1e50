/*
 * Binds a screen whose root is a CoordinatorLayout holding an app bar, a toolbar and a web view.
 * Slots from e_2.Q go to WebViewBindingBase, and the app bar is only type-checked. mDirtyFlags,
 * under the instance lock, is read by M, cleared by J and set by O.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewFragmentBinding extends WebViewBindingBase {

    // Binding index of every view that has an id.
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.appBar, 1);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.toolbar, 2);
        sViewsWithIds.put(com.renvetro.eptt.android.R.id.webview, 3);
    }

    public long mDirtyFlags = -1L;

    public WebViewFragmentBinding(View root) {
        // 4 is one past the highest index, 3.
        this(root, androidx.databinding.e_2.Q(root, 4, null, sViewsWithIds));
    }

    private WebViewFragmentBinding(View root, Object[] bindings) {
        // The toolbar is slot 2 and the web view slot 3, in the base constructor's parameter
        // order.
        super(null, root, (Toolbar) bindings[2], (WebView) bindings[3]);
        // Views without a field are only type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(com.renvetro.eptt.android.R.id.dataBinding, this);
        O();
    }

    @Override
    public final boolean M() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void J() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void O() {
        synchronized (this) {
            // O sets 2 here rather than 1. M tests only for nonzero, so after O it returns true
            // either way.
            mDirtyFlags = 2;
        }
        R();
    }
}
