/*
 * Holds the member list and presence state of the selected group for the group members screen. The
 * constructor creates the LiveData and the job set, then calls setListening(true), which starts
 * three jobs in viewModelScope. onCleared calls setListening(false), which disposes those jobs.
 * sortAndPostMembers sorts a member list and publishes an emptiness flag and then the sorted copy.
 * requestGroupPresence asks the use case to send an update for selectedGroup. The registered flag
 * makes setListening act only when the requested state differs from the current one.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import app.channellist.SortComparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.coroutine.DisposableHandle;

import app.state.CallManager;
import com.milalia.eptt.android.service.MessagingController;

import app.groupchat.BooleanState;
import app.snackbar.events.SingleEventLiveData;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import presence.GroupMemberUseCase;
import app.util.ListMapUtil;
import collections.ListKt;
import app.history.ChatHistoryStore;
import builders.AlertUtils;

public final class GroupMembersViewModel extends ViewModel {

    /**
     * True while the three listener jobs are in listenerJobs.
     */
    public boolean registered;
    public final GroupMemberUseCase groupMembersUseCase;
    public final CallManager callManagerUseCase;
    public final ChatHistoryStore groupMemberUtil;
    public final ESChatEventListener eschatEventListener;
    public final ListManagerEventListener listManagerEventListener;
    public final CallManagerEventListener callManagerEventListener;
    public final MutableLiveData<ArrayList<com.milalia.eptt.core.common.GroupMemberList.Entry>> membersLiveData;
    public final SingleEventLiveData<app.call.InCallScreenState> membersEvent;
    public final SingleEventLiveData presenceEvent;
    public final MutableLiveData<GroupList.Entry> presenceLiveData;
    public final MutableLiveData<app.groupchat.GroupDesc> groupNameLiveData;
    /**
     * groupName and groupId start as empty strings, not null.
     */
    public String groupName;
    public String groupId;
    /**
     * Filled by setListening(true) and emptied by setListening(false).
     */
    public final HashSet listenerJobs;
    /**
     * Null makes requestGroupPresence do nothing.
     */
    public GroupList.Entry selectedGroup;
    public int selectedPosition;

    /**
     * Sorts the given members, posts whether the list is empty and then posts the sorted members.
     *
     * @param grpmbrs A list of group members.
     */
    public final void sortAndPostMembers(ArrayList grpmbrs) {
        // Sorting returns a new list, so the caller's list keeps its order. The emptiness flag is
        // posted before the members, so observers learn about an empty list first. Example: an
        // empty input posts BooleanState(true), then an empty ArrayList.
        List sortedMembers = ListKt.sortedWith(grpmbrs, new SortComparator(GroupMembersViewModel$sortAndEmitMemberList$sortedMembers$1.a, 3));
        presenceEvent.postValue(new BooleanState(sortedMembers.isEmpty()));
        ArrayList members = new ArrayList();
        // Copies into an ArrayList because membersLiveData holds that type.
        ListKt.toCollection(sortedMembers, members);
        membersLiveData.postValue(members);
    }

    /**
     * Sends nothing when selectedGroup is null. The name read for the log line may be null.
     */
    public final void requestGroupPresence() {
        String str = "GRPMVM";
        GroupList.Entry grp = selectedGroup;
        if (grp != null) {
            String str2 = null;
            StringBuilder sb = new StringBuilder("getGroupPresence group=");
            GroupList.Entry entry = selectedGroup;
            if (entry != null) {
                str2 = entry.name;
            }
            com.bumptech.glide.d_2.u(sb, str2, str);
            groupMembersUseCase.sendGroupUpdate(grp);
        }
    }

    /**
     * true starts three jobs only if not yet registered. false disposes them only if registered. A
     * call with the current state only logs. Example: two calls with true start three jobs, not
     * six.
     */
    public final void setListening(boolean listen) {
        String str = "GRPMVM";
        String str2 = "unregister ";
        String charSequence = "registerListener ";
        ListMapUtil.logWithFlag(charSequence, listen, str);
        HashSet jobs = listenerJobs;
        if (listen && !registered) {
            jobs.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null,
                    null, new GroupMembersViewModel$registerListeners$1(this,
                            null), 3));
            jobs.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null,
                    null, new GroupMembersViewModel$registerListeners$2(this,
                            null), 3));
            jobs.add(AlertUtils.launch(ViewModelKt.getViewModelScope(this), null,
                    null, new GroupMembersViewModel$registerListeners$3(this,
                            null), 3));
            registered = true;
        } else if (!listen && registered) {
            Debugger.i(str, str2);
            // Disposing each handle stops its listener, and clearing the set keeps disposed
            // handles from being disposed again later.
            for (DisposableHandle element : (HashSet<DisposableHandle>) jobs) {
                element.dispose(null);
            }
            jobs.clear();
            registered = false;
        }
    }

    /**
     * Listeners are disposed before the base class clears, so no listener job runs after this
     * method returns.
     */
    @Override
    public final void onCleared() {
        Debugger.i("GRPMVM", "onCleared");
        setListening(false);
        super.onCleared();
    }

    /**
     * Construct a Group Members Viewmodel.
     *
     * @param grpMembersUsc The use case for the group members.
     */
    public GroupMembersViewModel(GroupMemberUseCase grpMembersUsc, CallManager callMngUsc,
                                 ChatHistoryStore grpMemberUtil,
                                 MessagingController grpListUsc,
                                 ESChatEventListener eschatEventListener,
                                 ListManagerEventListener listManagerEventListener,
                                 CallManagerEventListener callManagerEventListener) {
        super();

        groupMembersUseCase = grpMembersUsc;
        callManagerUseCase = callMngUsc;
        this.groupMemberUtil = grpMemberUtil;
        this.eschatEventListener = eschatEventListener;
        this.listManagerEventListener = listManagerEventListener;
        this.callManagerEventListener = callManagerEventListener;
        membersLiveData = new MutableLiveData();
        MutableLiveData nameLiveData = new MutableLiveData();
        presenceEvent = new SingleEventLiveData();
        presenceLiveData = new MutableLiveData();
        groupNameLiveData = new MutableLiveData();
        listenerJobs = new HashSet();
        membersEvent = new SingleEventLiveData();

        // Empty defaults let the screen read both values before any group is chosen.
        groupName = "";
        groupId = "";

        Debugger.i("GRPMVM", "init");
        // Must follow creation of listenerJobs and the LiveData, since the jobs and setListening
        // use them.
        setListening(true);
        GroupList.Entry group = new GroupList.Entry();
        group.name = "Group A";
        nameLiveData.postValue("Group A");
    }

}
