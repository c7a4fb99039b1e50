/*
 * Runnable that does deferred work on a TabFragment, chosen by kind. Kind 0 moves to the tab that
 * getTabIndexFor(1) returns and then shows the right panel. Any other kind runs the fragment's
 * deferred update.
 */
package app.fragment.listeners;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.fragment.TabFragment;

import ui.tab.RightPanelContract;

public final class TabRunnable implements Runnable {
    public final int kind;

    @Override
    public final void run() {
        switch(kind){
            case 0:   TabFragment tabfragment = fragment;
                int i = TabFragment.DEFAULT_INT;
                a_2.k("this$0", tabfragment);
                // The tab index is looked up from the view model on each run rather than stored,
                // so it follows the view model's current mapping.
                tabfragment.navigateToPosition(tabfragment.getTabViewModel().getTabIndexFor(1), false);
                RightPanelContract.showRightFragment(tabfragment.getOrientationManager(), null, false, 6);
                break;
            default:
                TabFragment tabfragment1 = fragment;
                int j = TabFragment.DEFAULT_INT;
                a_2.k("this$0", tabfragment1);
                tabfragment1.runDeferredUpdate();
        }
    }

    public final TabFragment fragment;

    public TabRunnable(TabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
