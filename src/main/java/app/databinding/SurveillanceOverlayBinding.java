/*
 * Binds an activity layout with a surveillance overlay, a main fragment container, the chat widget
 * and a ptt button placeholder to ChatWidgetBaseBinding. The constructor looks up views by the ten
 * ids in viewIndexes and gives nine entries to the base. It clears the root's tag through
 * contentLayout and registers itself on the root. The dirty bits are 1 after construction and 0
 * after executeBindings.
 */
package app.databinding;

import android.view.View;

import com.renvetro.eptt.android.R;

/**
 * Binding for the activity layout with the surveillance overlay and the chat widget.
 */
public final class SurveillanceOverlayBinding extends ChatWidgetBaseBinding {

    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.surveillance_overlay, 1);
        viewIndexes.put(R.id.fragmentContainer, 2);
        viewIndexes.put(R.id.eschat_widget, 3);
        viewIndexes.put(R.id.widget_min_icon, 4);
        viewIndexes.put(R.id.eschat_widget_content, 5);
        viewIndexes.put(R.id.tv_widget_title, 6);
        viewIndexes.put(R.id.tv_widget_subtitle, 7);
        viewIndexes.put(R.id.eschat_widget_fragment_container, 8);
        viewIndexes.put(R.id.snackbar_anchor_activity, 9);
        viewIndexes.put(R.id.ptt_button_placeholder, 10);
    }

    public long dirtyFlags = -1L;

    public SurveillanceOverlayBinding(View rootView) {
        // 11 covers the root at 0 and the ids at 1 to 10.
        this(rootView, Q(rootView, 11 , null , viewIndexes));
    }
    private SurveillanceOverlayBinding(View root, Object[] bindings) {
        // Two FragmentContainerViews are involved. The one at index 8, inside the widget, goes to
        // the base as fragmentContainer, while the view with id fragmentContainer, at index 2, is
        // only cast into a local.
        super(null, root, ((com.milalia.eptt.android.eschatwidget.ESChatWidget)bindings[3])
                , ((androidx.constraintlayout.widget.ConstraintLayout)bindings[5])
                , ((androidx.fragment.app.FragmentContainerView)bindings[8])
                , ((androidx.constraintlayout.widget.ConstraintLayout)bindings[0])
                , ((android.widget.LinearLayout)bindings[9])
                , ((android.widget.FrameLayout)bindings[1])
                , ((android.widget.TextView)bindings[7])
                , ((android.widget.TextView)bindings[6])
                , ((android.widget.ImageView)bindings[4])
                );
        androidx.fragment.app.FragmentContainerView mainFragmentContainer = ((androidx.fragment.app.FragmentContainerView) bindings[2]);
        android.widget.FrameLayout pttButtonHolder = ((android.widget.FrameLayout) bindings[10]);
        // contentLayout is the root at index 0, so this clears the root's tag before the binding
        // is stored on it below.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
