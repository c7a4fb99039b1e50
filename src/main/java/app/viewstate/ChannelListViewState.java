package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class ChannelListViewState extends ViewState {
    /**
     * Has priority 6 in priorityMap but 1 in defaultPriorityMap.
     */
    public static final ChannelListViewState INSTANCE = new ChannelListViewState();
    public ChannelListViewState() {
        super("ChannelListViewState", true, false, 4, null);
    }
}
