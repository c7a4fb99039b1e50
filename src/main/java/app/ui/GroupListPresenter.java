/*
 * Keeps the selected group and pushes it into a group list fragment's selection model, refreshing
 * the adapter so the list shows the change.
 */
package app.ui;

import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.core.common.GroupList;

import app.state.CoreStateAccessor;
import app.state.GroupActions;

public final class GroupListPresenter {
    public final CoreStateAccessor common;
    public final DefaultCalleeUseCase defaultCallee;
    public final DialogUseCase dialogUseCase;
    public final GroupActions groupList;
    /**
     * Starts as a new empty entry rather than null.
     */
    public GroupList.Entry selectedGroup;
    /**
     * Must be a GroupListFragment when set, since updateSelection casts it; null means no view is
     * attached.
     */
    public MessageStatusInfo view;

    public GroupListPresenter(CoreStateAccessor common, GroupActions groupList, DefaultCalleeUseCase defaultCallee, DialogUseCase dialogUseCase) {
        com.google.gson.internal.bind.a_2.k("common", common);
        com.google.gson.internal.bind.a_2.k("groupList", groupList);
        com.google.gson.internal.bind.a_2.k("defaultCallee", defaultCallee);
        com.google.gson.internal.bind.a_2.k("dialogUseCase", dialogUseCase);
        this.common = common;
        this.groupList = groupList;
        this.defaultCallee = defaultCallee;
        this.dialogUseCase = dialogUseCase;
        this.selectedGroup = new GroupList.Entry();
    }

    /**
     * With z true and a default group, that group becomes the selection and the adapter refreshes;
     * the stored selection is then pushed again, so it refreshes twice. Without a view nothing
     * changes, not even selectedGroup.
     */
    public final void updateSelection(boolean z) {
        MessageStatusInfo v;
        if (z) {
            GroupList.Entry it = DefaultCalleeUseCase.getDefaultGroup();
            if (it != null) {
                MessageStatusInfo v2 = this.view;
                if (v2 != null) {
                    GroupListFragment fragment = (GroupListFragment) v2;
                    fragment.getSelectionModel().selectedGroup = it;
                    this.selectedGroup = it;
                    fragment.getListAdapter().refresh();
                }
            }
        }
        v = this.view;
        if (v != null) {
            GroupList.Entry group = this.selectedGroup;
            GroupListFragment fragment = (GroupListFragment) v;
            fragment.getSelectionModel().selectedGroup = group;
            fragment.getListAdapter().refresh();
        }
    }
}
