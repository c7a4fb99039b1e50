/*
 * Reacts when a channel is picked. It first logs the platform flags and the call state. It then
 * sends the user to the channel list if three things hold: the platform is available, the app is
 * in the foreground and the navigation condition is met. It does not navigate when the same
 * call-bound channel is picked again. The StateCondition kind decides the route, either through
 * the view state manager's tab fragment or through the navigation component. The helper's
 * lastIndex keeps the last picked id for the next comparison.
 */
package app.channelevents;

import app.call.ChannelItem2;
import app.inputmethod.MultiCallback;
import app.state.CallManager;
import app.ui.tunable.PlatformFlags;
import app.viewstate.ChannelListViewState;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.jcommon.Debugger;

public final class ChannelSelectedListener implements ChannelSelectionListener {
    public final ChannelHelper channelHelper;

    public ChannelSelectedListener(ChannelHelper channelHelper) {
        this.channelHelper = channelHelper;
    }

    /**
     * No-op: changes in selection and in tx-enable trigger nothing; only onChannelSelected does
     * work.
     */
    @Override
    public void onSelectionChanged(int gid) {}

    @Override
    public void onChannelSelected(ChannelItem2 channel) {
        a_2.k("channel", channel);
        int gid = channel.entry.id;
        var channelHelper = this.channelHelper;
        // The getClass() result is dropped; it only makes a null uiTunables throw before the
        // static PlatformFlags call is made.
        channelHelper.uiTunables.getClass();
        boolean fixed = PlatformFlags.isFixed();
        channelHelper.uiTunables.getClass();
        boolean available = PlatformFlags.isAvailable();
        channelHelper.uiTunables.getClass();
        boolean infinite = PlatformFlags.isInfinite();
        // These flags and the background state feed only the debug line; the branch below queries
        // what it needs again.
        boolean current = ((Condition) channelHelper.navigationStyle.getValue()).isSatisfied();
        boolean active = channel.isBoundToCall();
        BackgroundUseCase backgroundUseCase = channelHelper.background;
        // Produces e.g. onChannelSelected:
        // gid=7,fixed=false,available=true,infinite=false,current=true,active=false,background=false,last=5,
        // where last is still the previous pick.
        var sb = new StringBuilder("onChannelSelected: gid=")
                .append(gid)
                .append(',')
                .append("fixed=").append(fixed).append(',')
                .append("available=").append(available).append(',')
                .append("infinite=").append(infinite).append(',')
                .append("current=").append(current).append(',')
                .append("active=").append(active).append(',')
                .append("background=").append(backgroundUseCase.isBackground()).append(',')
                .append("last=").append(channelHelper.lastIndex);

        Debugger.v("ICCSM", sb.toString());

        channelHelper.uiTunables.getClass();
        boolean eligible = PlatformFlags.isAvailable();

        // Navigation happens only if all three hold: platform available, not in background, and
        // the navigation condition satisfied, which for a StateCondition means the call detail
        // screen is current.
        if (eligible && !backgroundUseCase.isBackground() && ((Condition) channelHelper.navigationStyle.getValue()).isSatisfied()) {
            // Skips re-picking the same call-bound channel: with lastIndex 5, picking gid 5 while
            // bound to a call does nothing, but gid 7, or gid 5 not bound to a call, navigates.
            if ((!channel.isBoundToCall()) || (channelHelper.lastIndex != channel.entry.id)) {
                channelHelper.callManagerUseCase.getClass();
                // If a first idle call exists it is set to level 2 before leaving the call detail
                // screen; with none, navigation goes on unchanged.
                EmergencyCall call = CallManager.getFirstIdleCall();
                if (call != null) {
                    Debugger.i("ICCSM", "onChannelSelected: adhoc active and fixed csm is turned. end.");
                    call.setLevel(2);
                }

                var viewModelHolder = channelHelper.navigationStyle;

                Condition condition = (Condition) viewModelHolder.getValue();
                // Casting to StateCondition means any other Condition subclass held here fails
                // with ClassCastException.
                int kind = ((StateCondition) condition).kind;
                Object source = ((StateCondition) condition).source;
                switch (kind) {
                    case 0: {
                        Debugger.v("ICCSM", "navigate to channel list using frag manager");

                        var manager = (AppViewStateManager) source;
                        ViewState dest = ChannelListViewState.INSTANCE;

                        manager.getClass();
                        a_2.k("viewState", dest);
                        var sb2 = new StringBuilder("navigate dest=")
                                .append(dest.getName())
                                .append(",nav=")
                                .append(manager.stateSaver != null);
                        Debugger.v("AVSM", sb2.toString());
                        // Without a stateSaver the kind-0 path only logs and does not navigate.
                        MultiCallback stateSaver = manager.stateSaver;
                        if (stateSaver != null) {
                            TabFragment tabFragment = (TabFragment) stateSaver.object;
                            if (a_2.d(dest, ChannelListViewState.INSTANCE)) {
                                tabFragment.displayChannelListScreen();
                            } else {
                                Debugger.w("TABFRG", "viewStateManager.navigate does not handle " + dest.getName());
                            }
                        }
                        break;
                    }
                    default: {
                        Debugger.v("ICCSM", "navigate to channel list using nav component");
                        ((ESChatNavigation) source).navigateTo(ESChatScreen.ChannelList);
                        break;
                    }
                }
            }
        }

        // Updated on every pick, whichever branch ran, so the next call compares against this gid.
        channelHelper.lastIndex = gid;
    }

    @Override
    public void onTxEnabledChanged(boolean enabled) {}
}
