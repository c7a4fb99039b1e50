package androidx.databinding;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The app's listeners that act once a view is attached to a window, by kind: 1 asks for the
 * window insets again (a view that missed them while detached); 0 runs the pending bindings of the
 * layout whose root the view is. Either listener removes itself once it has run.
 */
public final class c_2 implements View.OnAttachStateChangeListener {
    private final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        if (kind == 1) {
            ViewCompat.requestApplyInsets(view);
            return;
        }
        ViewDataBinding binding = ViewDataBinding.getBinding(view);
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Nothing waits for a detach.
    }
}
