package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class GroupListViewState extends ViewState {
    /**
     * Has priority 7 in priorityMap but 1 in defaultPriorityMap.
     */
    public static final GroupListViewState INSTANCE = new GroupListViewState();
    public GroupListViewState() {
        super("GroupListViewState", true, false, 4, null);
    }
}
