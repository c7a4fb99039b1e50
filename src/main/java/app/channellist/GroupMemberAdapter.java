/*
 * Drives a RecyclerView list of group members. setMembers wraps each entry in a GroupMember, diffs
 * the new wrappers against the old with GroupMemberDiffCallback, swaps the list and dispatches the
 * changes. onBindViewHolder picks a presence icon from the listen-only and receiver flags, fills
 * the name and customer/department lines, and restores the delete checkbox. GroupMemberViewHolder
 * and GroupMemberCheckListener read and write this adapter's public fields directly, so selection,
 * checked entries, multi-select mode and the long-clicked entry all live here.
 */
package app.channellist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.call.GroupMember;
import app.compat.DrawableLoader;
import app.compat.ReceiverRegistrar;
import app.databinding.CheckBoxItemBaseBinding;
import app.diff.GroupMemberDiffCallback;
import app.history.ChatHistoryStore;
import app.injection.ChatServiceConnection;
import app.keystore.Logger2;
import recycler.BaseAdapter;
import androidx.recyclerview.widget.DiffUtil;
import app.snackbar.events.PresenceIcons;
import app.state.CoreStateAccessor;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.datastructures.ArrayListObservable;
import com.milalia.eptt.core.common.DepartmentList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.jcommon.Debugger;
import presence.GroupMemberUseCase;
import presence.GroupPresenceFailures;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.view.ViewKt;

public final class GroupMemberAdapter extends BaseAdapter {

    /**
     * GroupMember wrappers in display order; setMembers replaces the whole list, while
     * GroupMemberViewHolder changes the wrappers' deleteEntry flags in place.
     */
    public ArrayList members;
    /**
     * Entries toggled by plain clicks outside multi-select mode; while it holds anything, a long
     * click opens the popup menu instead of starting multi-delete.
     */
    public final ArrayListObservable selectedMembers;
    /**
     * Entries whose delete checkbox is ticked, kept free of duplicates by GroupMemberCheckListener
     * and read in onBindViewHolder to restore each checkbox.
     */
    public final ArrayList<GroupMemberList.Entry> checkedMembers;

    /**
     * Group whose members are shown; while it is null, long clicks neither start multi-delete nor
     * fill the popup menu.
     */
    public GroupList.Entry selectedGroup;
    /**
     * Cast to GroupMembersFragment by the view holder for long-click and menu actions; when null
     * those callbacks are skipped.
     */
    public GroupMemberListener host;

    /**
     * Turned on by a long click when multi-delete is allowed; while true, plain clicks no longer
     * change selectedMembers.
     */
    public boolean multiSelectMode;

    public final GroupMemberMenu menuHelper;
    public final GroupMemberUseCase groupController;
    public final CoreStateAccessor userSession;

    /**
     * Entry of the row last long-clicked with a selection present; the popup menu's actions act on
     * it.
     */
    public GroupMemberList.Entry contextEntry;
    public final ChatHistoryStore presenceHelper;

    public GroupMemberAdapter(GroupMemberMenu menuHelper, GroupMemberUseCase groupController, CoreStateAccessor userSession, ChatHistoryStore presenceHelper) {
        super();
        this.menuHelper = menuHelper;
        this.groupController = groupController;
        this.userSession = userSession;
        this.presenceHelper = presenceHelper;
        this.members = new ArrayList();
        this.selectedMembers = new ArrayListObservable();
        this.checkedMembers = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }

    @Override
    public final long getItemId(int position) {
        // Positions outside the list give -1, for example position 3 when there are 3 members.
        long itemId = -1L;
        if(position >= 0 && position < this.members.size()) {
            itemId = ((GroupMember)this.members.get(position)).member.id;
        }

        return itemId;
    }

    @Override
    public final void onBindViewHolder(int position, h_2 viewHolder) {
        GroupMemberViewHolder holder = (GroupMemberViewHolder)viewHolder;
        Object item = this.members.get(position);
        com.google.gson.internal.bind.a_2.j("entries[position]", item);
        GroupMember grpMember = (GroupMember)item;
        CheckBoxItemBaseBinding binding = holder.binding;
        Context cxt = binding.k.getContext();
        com.google.gson.internal.bind.a_2.j("cxt", cxt);
        GroupMemberList.Entry entry = grpMember.member;
        GroupMemberAdapter adapter = holder.adapter;
        // Listen-only members use the listen-only icon set, other non-receivers the initiate-only
        // set, and receivers an icon looked up by presence state.
        if (entry.listenOnly) {
            boolean available = false;
            int res;
            adapter.presenceHelper.getClass();
            int state = entry.presence;
            // Presence values 1, 2 and 4 count as available; otherwise 3 selects
            // R.drawable.user_dnd and any other value the not-available icon.
            if (state == 1 || state == 2 || state == 4) {
                available = true;
            }
            if (available) {
                res = R.drawable.contact_listen_only_available;
            } else {
                if (state == 3) {
                    res = R.drawable.user_dnd;
                } else {
                    res = R.drawable.contact_listen_only_not_available;
                }
            }
            ImageView icon = binding.icon;
            Object lock = ReceiverRegistrar.lock;
            Drawable drawable = DrawableLoader.getDrawable(cxt, res);
            icon.setImageDrawable(drawable);
            // Clearing the background removes a state icon that a receiver row, which sets a
            // background instead of an image, may have left on a reused holder.
            icon.setBackgroundResource(0);
        } else if (!entry.isReceiver) {
            int res;
            boolean available = false;
            adapter.presenceHelper.getClass();
            int state = entry.presence;
            if (state == 1 || state == 2 || state == 4) {
                available = true;
            }
            if (available) {
                res = R.drawable.contact_initiate_only_available;
            } else {
                res = R.drawable.contact_initiate_only_unavailable;
            }
            ImageView icon = binding.icon;
            Object lock = ReceiverRegistrar.lock;
            Drawable drawable = DrawableLoader.getDrawable(cxt, res);
            icon.setImageDrawable(drawable);
            icon.setBackgroundResource(0);
        } else {
            // Receiver rows set the icon as a background; a presence state with no entry in the
            // map leaves the background as it was.
            item = PresenceIcons.ICON_BY_STATE.get(entry.presence);
            if(item != null) {
                Integer iconRes = (Integer)item;
                binding.icon.setBackgroundResource(iconRes.intValue());
            }
        }
        String displayName = ParticipantNames.joinNames(entry.username, entry.firstName, entry.lastName);
        TextView textView = binding.secondaryText;
        textView.setText(displayName);
        textView = binding.primaryText;

        String customer = entry.customer;
        // A null customer becomes a single space, whose length of 1 still shows the customer line
        // below with a blank customer.
        if(customer == null) {
            customer = " ";
        }
        GroupPresenceFailures useCase = (GroupPresenceFailures)adapter.groupController;
        useCase.getClass();
        Debugger.i("GMLUSC", " getting the group member list");
        GroupMemberList groupMembers;
        // Department names come from the running service's group member list; if the service is
        // not bound or has no core manager, the name ends up as the unknown text.
        if(ChatServiceConnection.bound && ChatServiceConnection.serviceCore != null) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if(binder != null) {
                PttService coreManager = binder.service.coreManager;
                if(coreManager != null) {
                    groupMembers = coreManager.groupMembers;
                } else {
                    groupMembers = null;
                }
            } else {
                groupMembers = null;
            }
        } else {
            groupMembers = null;
        }

        String departmentName = null;
        // A department missing from the list, or one with a null name, also falls back to the
        // empty string.
        if ((groupMembers != null ? groupMembers.departmentList : null) != null) {
            DepartmentList.Department department = groupMembers.departmentList.getDepartment(entry.dId);
            if(department != null) {
                departmentName = department.name;
            }
            if(departmentName == null) {
                departmentName = "";
            }
        } else {
            departmentName = "";
        }
        boolean yes = true;
        // An empty name from any of the fallbacks above is replaced by the localized unknown
        // string before formatting.
        boolean noDepartment = departmentName.length() == 0 ? yes : false;
        if(noDepartment != false) {
            departmentName = cxt.getString(R.string.unknown);
            com.google.gson.internal.bind.a_2.j("cxt.getString(R.string.unknown)", departmentName);
        }

        // Only an empty customer string from the entry hides the line, since null was turned into
        // a space above.
        if(customer.length() > 0) {
            textView.setText(cxt.getString(R.string.customer_desc, new Object[]{customer, departmentName}));
            ViewKt.setVisible(textView, true);
        } else {
            com.google.gson.internal.bind.a_2.j("txtCustomerDep", textView);
            ViewKt.setVisible(textView, false);
        }

        MaterialCheckBox checkBox = binding.checkBox;
        com.google.gson.internal.bind.a_2.j("checkboxDeleteUser", checkBox);
        ViewKt.setVisible(checkBox, grpMember.deleteEntry);
        // The old listener is removed before setChecked so restoring the stored state on a reused
        // row does not fire it and change checkedMembers.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(adapter.checkedMembers.contains(entry));
        checkBox.setOnCheckedChangeListener(new GroupMemberCheckListener(holder, adapter));

        // A row is marked activated only when the list holds exactly one member.
        int singleMember = this.members.size() == 1 ? 1 : 0;
        holder.a.setActivated(singleMember != 0);
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int fieldCount = CheckBoxItemBaseBinding.CONSTANT_ZERO;
        DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
        CheckBoxItemBaseBinding binding = (CheckBoxItemBaseBinding)androidx.databinding.e_2.N(inflater, R.layout.group_member_list_item, parent, false, null);
        com.google.gson.internal.bind.a_2.j("inflate(inflater,\n            parent,false)", binding);
        return new GroupMemberViewHolder(this, binding);
    }

    @Override
    public final void onViewRecycled(h_2 viewHolder) {
        GroupMemberViewHolder holder = (GroupMemberViewHolder)viewHolder;
        com.google.gson.internal.bind.a_2.k("holder", holder);
        // Receiver rows never clear the image in bind, so clearing it on recycle stops an earlier
        // row's icon from showing on a receiver row that reuses this holder.
        holder.binding.icon.setImageDrawable(null);
    }

    /**
     * Builds new GroupMember wrappers for every entry and passes userSession to the diff callback;
     * the list is assigned before dispatchUpdatesTo because the notifications make the
     * RecyclerView read the new contents.
     */
    public final void setMembers(ArrayList<GroupMemberList.Entry> groupMembers, CoreStateAccessor userSession) {
        com.google.gson.internal.bind.a_2.k("groupMembers", groupMembers);
        ArrayList newMembers = new ArrayList();
        Iterator iterator = groupMembers.iterator();
        int index = 0;
        while(iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The index is used for nothing else; once it wraps negative after Integer.MAX_VALUE
            // entries, throwIndexOverflow is called and the loop ends by throwing.
            if(index < 0) {
                Logger2.throwIndexOverflow();
                throw null;
            }

            GroupMemberList.Entry entry = (GroupMemberList.Entry)next;
            GroupMember member = new GroupMember(entry);
            newMembers.add(member);
            index = nextIndex;
        }

        GroupMemberDiffCallback diffCallback = new GroupMemberDiffCallback(this.members, newMembers, userSession);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        this.members = newMembers;
        diffResult.dispatchUpdatesTo(this);
    }
}
