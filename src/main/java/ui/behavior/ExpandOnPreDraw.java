package ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

import ui.anchor.AnchorHolder;

/**
 * One-shot listener: once the view is about to draw, applies the anchor's expanded state
 * if the behavior is still in the expected state.
 */
public final class ExpandOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final AnchorHolder anchorHolder;

    public ExpandOnPreDraw(ExpandableBehavior behavior,
            View view,
            int expandedState,
            AnchorHolder anchorHolder) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.anchorHolder = anchorHolder;
    }

    @Override
    public final boolean onPreDraw () {
        // Removed before anything else so the listener fires at most once, even when the state
        // check below fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == expandedState) {
            behavior.s((View) anchorHolder, view, anchorHolder.isExpanded(), false);
        }
        // Returning false cancels this drawing pass; the view is drawn again on the next pass.
        return false;
    }
}
