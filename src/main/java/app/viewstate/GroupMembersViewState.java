package app.viewstate;

import com.milalia.eptt.android.viewState.ViewState;

public final class GroupMembersViewState extends ViewState {
    /**
     * Has priority 8 in priorityMap but 1 in defaultPriorityMap.
     */
    public static final GroupMembersViewState INSTANCE = new GroupMembersViewState();
    public GroupMembersViewState() { super("GroupMembersViewState", true, false, 4, null); }
}
