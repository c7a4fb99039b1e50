/*
 * Takes each group emitted by a flow and makes it the current selection in
 * AddContactToGroupFragment. The view model receives the group and reloads its members, the
 * fragment records it as selectedGroup, and the toolbar description is rewritten with the group's
 * display name. emit returns the Unit instance directly and never suspends.
 */
package app.fragment.listeners;

import kotlin.coroutines.Continuation;
import app.databinding.ToolbarListBinding;
import app.flow.FlowCollector;
import app.kotlin.UnitValue;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.viewmodel.AddContactToGroupViewModel;
import com.milalia.eptt.core.common.GroupList;

public final class GroupSelectCollector implements FlowCollector {

    public final AddContactToGroupFragment fragment;

    public GroupSelectCollector(AddContactToGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Values must be GroupList.Entry; anything else throws ClassCastException before any state
        // changes.
        GroupList.Entry value1 = (GroupList.Entry) value;

        com.bumptech.glide.d_2.u(new StringBuilder(" current passed group is "), value1.name, "ACTGF");
        int defaultValue = AddContactToGroupFragment.DEFAULT_VALUE;
        AddContactToGroupFragment fragment = this.fragment;
        AddContactToGroupViewModel contactViewModel = fragment.getContactViewModel();
        contactViewModel.getClass();
        contactViewModel.currentGroup = value1;
        contactViewModel.loadGroupMembers();
        fragment.selectedGroup = value1;
        ToolbarListBinding toolbarListBinding = fragment.binding;
        String displayName = ParticipantNames.groupDisplayName(value1);
        // The format string receives the display name from ParticipantNames rather than the raw
        // name field that is logged above.
        toolbarListBinding.description.setText(fragment.getString(R.string.add_contacts_to_group, displayName));
        return UnitValue.INSTANCE;
    }

}
