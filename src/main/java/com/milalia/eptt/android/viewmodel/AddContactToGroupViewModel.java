/*
 * Backs a screen for adding contacts to a group. Construction starts two collecting coroutines in
 * the view model scope and keeps them in a job set. A request for the current group's member list
 * goes through the group member use case. Members, selections and contacts are held in mutable
 * lists; the member list is published through live data and results are sent as single events.
 * Clearing the model cancels every tracked job.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import coroutine.CancellableJob;
import app.coroutine.CoroutineJob;
import app.snackbar.events.SingleEventLiveData;
import app.state.ListManagementUseCase;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import app.call.ContactItem;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;

import presence.GroupMemberUseCase;
import presence.GroupPresenceFailures;

import builders.AlertUtils;

public final class AddContactToGroupViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<ContactItem>> membersLive;
    public final ArrayList groupMembers;
    public final ArrayList selectedMembers;
    public final ArrayList<ContactList.Entry> contactList;
    public final ArrayList filteredContacts;
    public final ListManagementUseCase listManagementUseCase;
    public final GroupMemberUseCase groupMembersUseCase;
    public final ContactListUseCase contactUseCase;
    public final ESChatEventListener eschatEventListener;
    public final ListManagerEventListener listManagerEventListener;
    public final SingleEventLiveData resultFlow;
    /**
     * Jobs launched by observeGroupMemberList, kept so onCleared can cancel them.
     */
    public final HashSet jobs;
    /**
     * The group whose members are requested; while it is null, loadGroupMembers does nothing.
     */
    public GroupList.Entry currentGroup;
    public boolean observing;

    public AddContactToGroupViewModel(ListManagementUseCase listManagementUseCase, GroupMemberUseCase groupMembersUseCase, ContactListUseCase contactListUseCase,
                                      ESChatEventListener eschatEventListener, ListManagerEventListener listManagerEventListener) {
        a_2.k("listMngUsc", listManagementUseCase);
        a_2.k("grpMembersUsc", groupMembersUseCase);
        a_2.k("contactUsc", contactListUseCase);
        a_2.k("eschatEventListener", eschatEventListener);
        a_2.k("listManagerEventListener", listManagerEventListener);
        this.listManagementUseCase = listManagementUseCase;
        this.groupMembersUseCase = groupMembersUseCase;
        this.contactUseCase = contactListUseCase;
        this.eschatEventListener = eschatEventListener;
        this.listManagerEventListener = listManagerEventListener;
        this.groupMembers = new ArrayList();
        this.selectedMembers = new ArrayList();
        this.contactList = new ArrayList();
        this.filteredContacts = new ArrayList();
        this.membersLive = new MutableLiveData();
        this.resultFlow = new SingleEventLiveData();
        this.jobs = new HashSet();
        Debugger.i("ACGPVM", "init");
        // Runs at construction, so both collectors are running before any caller can use the
        // model.
        this.observeGroupMemberList();
    }

    public final void loadGroupMembers() {
        // The group is read once into a local, so the update request goes for that group even if
        // currentGroup is changed afterwards.
        GroupList.Entry entry = this.currentGroup;
        if (entry != null) {
            StringBuilder sb = new StringBuilder(" getting group member list for group ");
            GroupList.Entry entry2 = this.currentGroup;
            com.bumptech.glide.d_2.u(sb, entry2 != null ? entry2.name : null, "ACGPVM");
            ((GroupPresenceFailures) this.groupMembersUseCase).sendGroupUpdate(entry);
        }
    }

    public final void observeGroupMemberList() {
        // The flag stops duplicate collectors from being launched; only onCleared resets it.
        if (!observing) {
            CoroutineJob job = AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new AddContactToGroupViewModel$observeGroupMemberList$1(this, null), 3);
            HashSet hashSet = this.jobs;
            hashSet.add(job);
            // The second collector is added directly; both jobs share the one set that onCleared
            // empties.
            hashSet.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new AddContactToGroupViewModel$observeGroupMemberList$2(this, null), 3));
            observing = true;
        }
    }

    @Override
    public final void onCleared() {
        // The base cleanup runs first, then the jobs are cancelled only if observers were started.
        super.onCleared();
        if (observing) {
            HashSet hashSet = jobs;
            // Each job in the set is cancelled. The set is then emptied and the flag reset, so a
            // later observe call would start fresh collectors.
            for (CancellableJob job : (HashSet<CancellableJob>) hashSet) {
                job.cancel(null);
            }
            hashSet.clear();
            observing = false;
        }
    }
}
