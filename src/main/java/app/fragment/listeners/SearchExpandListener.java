/*
 * Toggles the channel list's user-sort menu items as the search action view opens or closes.
 * Expanding hides all three items. Collapsing hides done and reset and gives the enable item the
 * visibility passed in at construction. Items still null on the fragment are skipped.
 */
package app.fragment.listeners;

import android.view.MenuItem;

import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Search view expand listener.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {

    /**
     * Visibility the sort-enable item returns to on collapse; done and reset stay hidden in both
     * directions.
     */
    public final boolean iconsVisible;
    public final ChannelListFragment fragment;

    public SearchExpandListener(ChannelListFragment fragment, boolean iconsVisible) {
        this.fragment = fragment;
        this.iconsVisible = iconsVisible;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        Debugger.i("CHLF", "searchView collapsed: show other icons");
        MenuItem enable = fragment.userSortEnableMenuItem;
        if (enable != null) {
            enable.setVisible(iconsVisible);
        }
        MenuItem done = fragment.userSortDoneMenuItem;
        if (done != null) {
            done.setVisible(false);
        }
        MenuItem reset = fragment.userSortResetMenuItem;
        if (reset != null) {
            reset.setVisible(false);
        }
        // Returning true lets the collapse proceed; false would keep the action view expanded.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        Debugger.i("CHLF", "searchView expanded: hide other icons");
        MenuItem enable = fragment.userSortEnableMenuItem;
        if (enable != null) {
            enable.setVisible(false);
        }
        MenuItem done = fragment.userSortDoneMenuItem;
        if (done != null) {
            done.setVisible(false);
        }
        MenuItem reset = fragment.userSortResetMenuItem;
        if (reset != null) {
            reset.setVisible(false);
        }
        // Returning true allows the expansion to happen.
        return true;
    }

}
