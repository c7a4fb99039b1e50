/*
 * Holds one group member row and handles its input, keeping all state on the adapter. A plain
 * click toggles the entry in selectedMembers unless multi-select is on or the entry has the
 * current user's id. A long click with nothing selected may switch on multi-delete, flagging every
 * other member and rebinding all rows; with a selection it stores the entry in contextEntry and
 * fills a popup menu through GroupMemberMenu. A menu pick then posts an alert call through the
 * bound service or asks the fragment to delete that stored entry.
 */
package app.channellist;

import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.h_2;

import app.call.GroupMember;
import app.call2.CallManager;
import app.call2.AdhocInviteEntry;
import app.databinding.CheckBoxItemBaseBinding;
import app.injection.ChatServiceConnection;
import logging.Logger2;
import app.state.CoreStateAccessor;
import app.text.TextCompare;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.UiHelpers;
import com.milalia.eptt.android.contextmenus.GroupMemberMenu;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.datastructures.ArrayListObservable;
import com.milalia.eptt.android.viewmodel.GroupMembersViewModel;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.Iterator;

public final class GroupMemberViewHolder extends h_2 implements View.OnClickListener, View.OnLongClickListener, PopupMenu.OnMenuItemClickListener {
    public final CheckBoxItemBaseBinding binding;
    public final GroupMemberAdapter adapter;

    public GroupMemberViewHolder(GroupMemberAdapter adapter, CheckBoxItemBaseBinding binding) {
        super(binding.k);
        this.adapter = adapter;
        this.binding = binding;
        // The view handed to super also receives clicks and long clicks, with this holder as both
        // listeners.
        binding.k.setOnClickListener(this);
        binding.k.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        com.google.gson.internal.bind.a_2.k("view", view);
        GroupMemberAdapter adapter = this.adapter;
        // In multi-select mode a plain click does nothing here; ticking rows goes through the
        // checkbox and GroupMemberCheckListener instead.
        if (!adapter.multiSelectMode) {
            GroupMember groupMember = this.getEntryAtPosition();
            if (groupMember != null) {
                GroupMemberList.Entry entry = groupMember.member;
                // The row holding the current user's id ignores clicks, so that user is never
                // added to selectedMembers.
                if (entry.userId != adapter.userSession.getUserId()) {
                    com.bumptech.glide.d_2.u(new StringBuilder("selected entry is "), entry.username, "GMLAD");
                    ArrayListObservable selectedMembers = adapter.selectedMembers;
                    if (selectedMembers.contains(entry)) {
                        selectedMembers.remove(entry);
                    } else {
                        selectedMembers.add(entry);
                    }
                }
            }
        }
        return;
    }

    @Override
    public final boolean onLongClick(View view) {
        com.google.gson.internal.bind.a_2.k("view", view);
        Debugger.i("GMLAD", " this is a long click from user happening here");
        GroupMemberAdapter adapter = this.adapter;
        // With no selection a long click tries to start multi-delete; with one or more selected
        // entries it builds the popup menu instead.
        if (adapter.selectedMembers.isEmpty()) {
            Debugger.i("GMLAD", " checking if multi-delete is supported");
            GroupList.Entry group = adapter.selectedGroup;
            if (group != null) {
                GroupMemberMenu menuHelper = adapter.menuHelper;
                menuHelper.getClass();
                CoreStateAccessor common = menuHelper.common;
                Configuration conf = common.getConfiguration();
                String configUserName = conf != null ? conf.username : null;
                // Multi-delete needs feature 4 enabled, a group that is visible and owned by the
                // configured username or has groupType 0, and not an initiate group; for example,
                // a type 0 group that is not an initiate group qualifies whoever owns it.
                boolean canMultiDelete = common.isFeatureEnabled(4)
                        && (group.visibilityOption && TextCompare.equals(group.getOwner(), configUserName, true) || group.groupType == 0) &&
                        !UiHelpers.isInitiateGroup(group);
                if (canMultiDelete) {
                    GroupMemberListener host = adapter.host;
                    if (host != null) {
                        GroupMembersFragment fragment = (GroupMembersFragment) host;
                        fragment.refreshOptionsMenu();
                        fragment.setShowDeleteIcon(true);
                        Logger2.appendAndLog(new StringBuilder("set the action mode on the UI:"), fragment.getShowDeleteIcon(), "GMF");
                    }
                    adapter.multiSelectMode = true;
                    // every member except the current user can be marked for deletion
                    Iterator iterator = adapter.members.iterator();
                    while(iterator.hasNext()) {
                        GroupMember member = (GroupMember)iterator.next();
                        member.deleteEntry = member.member.userId != adapter.userSession.getUserId();
                    }
                    // Every row is rebound because onBindViewHolder shows each checkbox from its
                    // wrapper's deleteEntry flag.
                    adapter.notifyDataSetChanged();
                } else {
                    Debugger.i("GMLAD", "user cannot perform a multi delete action");
                }
            }
        } else {
            Debugger.i("GMLAD", "show the menu to the user : selected contacts" + adapter.selectedMembers.size());
            PopupMenu groupMemberMenu = new PopupMenu(view.getContext(), view, Gravity.END);
            groupMemberMenu.setOnMenuItemClickListener(this);
            GroupMember groupMember = this.getEntryAtPosition();
            if (groupMember != null) {
                // The entry is stored on the adapter because onMenuItemClick runs later and reads
                // it from there.
                GroupMemberList.Entry entry = adapter.contextEntry = groupMember.member;
                GroupList.Entry group = adapter.selectedGroup;
                if (group != null) {
                    adapter.menuHelper.showMenu(groupMemberMenu, entry, group);
                }
            }
        }
        // True is returned from both branches, so the long click always counts as consumed.
        return true;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        com.google.gson.internal.bind.a_2.k("item", menuItem);
        Debugger.i("GMLAD", "handle the pop up menu here and proceed");
        int itemId = menuItem.getItemId();
        GroupMemberAdapter adapter = this.adapter;
        if (itemId == R.id.menu_alert_call) {
            Debugger.i("GMLAD", "make an alert call to the user");
            GroupMemberList.Entry contextEntry = adapter.contextEntry;
            if (contextEntry != null) {
                GroupMemberListener host = adapter.host;
                if (host != null) {
                    GroupMembersFragment fragment = (GroupMembersFragment) host;
                    Debugger.i("GMF", " make an alert call");
                    GroupMembersViewModel groupMemberVm = fragment.getGroupMembersVm();
                    groupMemberVm.getClass();
                    Debugger.i("GRPMVM", "starting an alert call ");
                    groupMemberVm.callManagerUseCase.getClass();
                    // The invite is posted only when the service is bound and has a core manager;
                    // alertCallStarted is set below whether or not it was posted.
                    if (ChatServiceConnection.bound) {
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService coreManager = binder.service.coreManager;
                            if (coreManager != null) {
                                com.bumptech.glide.d_2.u(new StringBuilder(" originating an alert call to user "),
                                        contextEntry.username, "CMUC");
                                CallManager callManager = coreManager.callManager.floorController;
                                callManager.getClass();
                                // The invite task is handed to the call manager's taskRunner
                                // instead of being run inside this click handler.
                                AdhocInviteEntry task = new AdhocInviteEntry(callManager, contextEntry, 1);
                                callManager.taskRunner.post(task);
                            }
                        }
                    }
                    fragment.getCallViewModel().alertCallStarted = true;
                }
            }
        } else if (itemId == R.id.remove_contact) {
            Debugger.i("GMLAD", "remove contact from group");
            GroupMemberList.Entry contextEntry = this.adapter.contextEntry;
            if (contextEntry != null) {
                GroupMemberListener host = this.adapter.host;
                if (host != null) {
                    // deleteContacts takes an array, so the single stored entry is wrapped in a
                    // one-element array.
                    GroupMemberList.Entry[] removeCandidates = new GroupMemberList.Entry[]{contextEntry};
                    ((GroupMembersFragment) host).deleteContacts(removeCandidates);
                }
            }
        }

        return true;
    }

    /**
     * Returns null when d() falls outside the member list, for example -1 or a value equal to the
     * size, and every caller then skips its action.
     */
    public final GroupMember getEntryAtPosition() {
        if (this.d() >= 0 && this.d() < this.adapter.members.size()) {
            return (GroupMember) this.adapter.members.get(this.d());
        } else {
            return null;
        }
    }
}
