/*
 * Keeps the adapter's checkedMembers in step with a row's delete checkbox: ticking adds the row's
 * entry once and unticking removes it. The entry is looked up from the holder when the change
 * fires, so when getEntryAtPosition returns null the list is left unchanged.
 */
package app.channellist;

import android.widget.CompoundButton;

import app.call.GroupMember;
import com.milalia.eptt.core.common.GroupMemberList;

import java.util.ArrayList;

public final class GroupMemberCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final GroupMemberViewHolder holder;
    public final GroupMemberAdapter adapter;

    public GroupMemberCheckListener(GroupMemberViewHolder holder, GroupMemberAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        GroupMemberViewHolder holder = this.holder;
        com.google.gson.internal.bind.a_2.k("this$0", holder);
        GroupMemberAdapter adapter = this.adapter;
        com.google.gson.internal.bind.a_2.k("this$1", adapter);
        com.google.gson.internal.bind.a_2.k("<anonymous parameter 0>", button);
        GroupMember groupMember = holder.getEntryAtPosition();
        if (groupMember != null) {
            ArrayList checkedMembers = adapter.checkedMembers;
            GroupMemberList.Entry entry = groupMember.member;
            if (isChecked) {
                // The contains check stops a repeated tick from adding the same entry twice, so a
                // single remove is enough when it is unticked.
                if (!checkedMembers.contains(entry)) {
                    checkedMembers.add(entry);
                }
            } else {
                checkedMembers.remove(entry);
            }
        }

    }
}
