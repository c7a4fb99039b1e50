/*
 * Lets the user drag a view to move the tab fragment's split. A press records the raw X in the
 * shared LayoutManager and shows the pressed color. A move re-splits only after the pointer
 * travels more than 50 pixels from the last recorded X. A release restores white and splits at the
 * final X, while a cancel restores white without splitting.
 */
package ui.tab;

import android.view.MotionEvent;
import android.view.View;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.jcommon.Debugger;

public final class TabTouchListener implements View.OnTouchListener {
    public final LayoutManager state;
    public final TabFragment tabFragment;

    public TabTouchListener(final TabFragment tabFragment, final LayoutManager state) {
        this.state = state;
        this.tabFragment = tabFragment;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent e) {
        final LayoutManager state = this.state;
        final TabFragment tabFragment = this.tabFragment;

        // Every event is logged before it is handled, with the stored X shown as lastX.
        Debugger.i("LM", "onTouch lastX=" + state.splitRatio + " rawX=" + e.getRawX() + " e=" + e);

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                state.splitRatio = e.getRawX();
                v.setBackgroundColor(tabFragment.V().getColor(R.color.red_pressed_color, null));
                break;

            case MotionEvent.ACTION_MOVE:
                // Only react once the pointer moved more than 50 pixels in either direction
                if (e.getRawX() > state.splitRatio && e.getRawX() - state.splitRatio > 50.0F ||
                        e.getRawX() < state.splitRatio && state.splitRatio - e.getRawX() > 50.0F) {
                    // Example: with 100 recorded, the pointer at 140 does nothing, at exactly 150
                    // still does nothing, and at 151 it records 151 and splits there.
                    state.splitRatio = e.getRawX();
                    LayoutManager.splitScreen(tabFragment, e.getRawX());
                }

                break;

            case MotionEvent.ACTION_UP:
                state.splitRatio = e.getRawX();
                v.setBackgroundColor(tabFragment.V().getColor(R.color.white, null));
                LayoutManager.splitScreen(tabFragment, e.getRawX());
                break;

            case MotionEvent.ACTION_CANCEL:
                state.splitRatio = e.getRawX();
                v.setBackgroundColor(tabFragment.V().getColor(R.color.white, null));
                break;
        }

        // Returning true for every event, the down included, keeps the later move and up events
        // coming to this listener; action types not handled above are consumed too.
        return true;
    }
}
