/*
 * Applies search text to one of three list screens, chosen by the action code: 0 means
 * ChannelListFragment, 1 means ContactListFragment, and any other value means GroupListFragment.
 * Both methods log the query and do nothing while the fragment is inactive. Otherwise they set a
 * per-screen view model flag and apply the filter. b hides the keyboard, sets the flag to true and
 * filters with a delay of 0; a sets the flag to false and filters with a delay of 1500.
 */
package app.fragment.listeners;

import androidx.appcompat.widget.m3_2;

import app.logging.Logger2;

import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.jcommon.Debugger;

/**
 * SearchView query text listener.
 * consolidated handlers into single listener class.
 */
public final class SearchQueryListener implements m3_2 {

    public final int action;
    /**
     * Must be the fragment type that matches action, because both methods cast it and a mismatch
     * throws ClassCastException.
     */
    public final BaseFragment fragment;

    public SearchQueryListener(BaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean b(String query) {
        switch (action) {
            case 0:
                Logger2.concatLog("QuerySubmit search string =", query, "CHLF");
                ChannelListFragment channelFragment = (ChannelListFragment) fragment;
                int defaultValue = ChannelListFragment.DEFAULT_VALUE;
                if (channelFragment.isFragmentActive()) {
                    // forceSearch is set true here and reset to false on every text change.
                    channelFragment.getChannelListViewModel().filterUseCase.forceSearch = true;
                    channelFragment.hideKeyboard();
                    ChannelListFragment.applyFilterString(channelFragment, query, 0L);
                }
                return true;

            case 1:
                // The log records visibility and view state next to the query, but the guard below
                // uses isFragmentActive, so a visible fragment can still be skipped.
                StringBuilder sb = Logger2.concatBuilder("onQueryTextSubmit query=", query, " isVisible=");
                ContactListFragment contactFragment = (ContactListFragment) fragment;
                sb.append(contactFragment.isVisible());
                sb.append(" currentViewState=");
                sb.append(contactFragment.isViewStateActive());
                Debugger.s("COLF", sb.toString());

                if (contactFragment.isFragmentActive()) {
                    contactFragment.hideKeyboard();
                    // groupsLoaded is set true on this path and set back to false on every text
                    // change in a.
                    contactFragment.getContactListViewModel().contactListUseCase.groupsLoaded = true;
                    // A delay of 0 filters at once, while a passes 1500 for each change.
                    ContactListFragment.applyFilterQuery(contactFragment, query, 0L);
                }
                return true;

            default:
                GroupListFragment groupFragment1 = (GroupListFragment) fragment;

                int index = GroupListFragment.INDEX_NOT_YET;
                boolean result = ((GroupListFragment) fragment).isFragmentActive();

                Debugger.i("GLF", "onQueryTextSubmit displayed=" + result);

                Debugger.s("GLF", "onQueryTextSubmit str=" + query);

                if (result) {

                    // expanded goes true here and back to false in a, following the same pattern
                    // as the channel and contact flags.
                    groupFragment1.getViewModel().groupFilterUseCase.expanded = true;
                    groupFragment1.hideKeyboard();
                    GroupListFragment.queryTextChange(groupFragment1, query, 0L);
                }
                return true;

        }
    }

    @Override
    public void a(String query) {

        switch (action) {
            case 0:
                Logger2.concatLog("QueryChange search string = ", query, "CHLF");
                ChannelListFragment channelFragment = (ChannelListFragment) fragment;
                int defaultValue = ChannelListFragment.DEFAULT_VALUE;
                // Returns instead of breaking; because the switch is the last statement, the
                // effect matches the guards in the other branches.
                if (channelFragment.isFragmentActive() == false) {
                    return;
                }

                channelFragment.getChannelListViewModel().filterUseCase.forceSearch = false;
                // Apart from forceSearch and the keyboard, the delay is the only difference from
                // b's call: 1500 here, 0 there.
                long delay = 1500L;
                ChannelListFragment.applyFilterString(channelFragment, query, delay);
                break;

            case 1:
                StringBuilder sb = Logger2.concatBuilder("onQueryTextChange query=", query, " isVisible=");
                ContactListFragment contactFragment = (ContactListFragment) fragment;
                sb.append(contactFragment.isVisible());
                sb.append(" currentViewState=");
                sb.append(contactFragment.isViewStateActive());
                Debugger.s("COLF", sb.toString());

                if (contactFragment.isFragmentActive()) {
                    // Cleared on every change so that only b leaves the flag true.
                    contactFragment.getContactListViewModel().contactListUseCase.groupsLoaded = false;
                    ContactListFragment.applyFilterQuery(contactFragment, query, 1500L);
                }
                break;

            default:
                GroupListFragment groupFragment2 = (GroupListFragment) fragment;

                int index = GroupListFragment.INDEX_NOT_YET;
                boolean result = ((GroupListFragment) fragment).isFragmentActive();
                Debugger.i("GLF", "onQueryTextSubmit displayed=" + result);

                Debugger.s("GLF", "onQueryTextChange str=" + query);

                if (result) {
                    groupFragment2.getViewModel().groupFilterUseCase.expanded = false;
                    // Uses the same 1500 delay as the other screens, so typed changes on all three
                    // lists are applied after the same wait.
                    GroupListFragment.queryTextChange(groupFragment2, query, 1500L);
                }
                break;
        }

    }

}
