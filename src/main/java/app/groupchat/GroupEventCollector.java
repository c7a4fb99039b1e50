/*
 * Routes values from three flows into LiveData on a shared GroupMembersViewModel, with eventKind
 * choosing how emit casts and handles each value. Call events post an in-call screen state.
 * List-manager results post idle or error states and, on success, update the title and request
 * presence again. ESChat events rebuild the member list, title and group-type label, report
 * presence failures and errors, and clear members on one session state. The branches share
 * view-model fields: the member-list branch sets groupName, selectedPosition and groupId, and the
 * list-result success branch later reads and changes them. Every path returns Unit.INSTANCE, so
 * emit completes without suspending.
 */
package app.groupchat;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.call.InCallScreenState;
import app.events2.ESChatError;
import app.events2.GroupMemberPresenceFailureEvent;
import app.events2.ListDataEvent;
import app.events2.ListError;
import app.events2.ListResult;
import app.events2.NewCall;
import app.events2.SessionState2;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.model.UiCallState;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.ListManagementResult;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

import kotlin.Unit;

public final class GroupEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    // 0: call manager events, 1: list manager events, otherwise ESChat events
    public final int eventKind;
    /**
     * Receives every post, and emit also reads and writes its selectedGroup, groupName, groupId
     * and selectedPosition fields directly.
     */
    public final com.milalia.eptt.android.viewmodel.GroupMembersViewModel viewModel;

    /**
     * An instance handles only the kind given here. A value of another type arriving at it fails
     * the cast in emit with ClassCastException.
     */
    public GroupEventCollector(com.milalia.eptt.android.viewmodel.GroupMembersViewModel groupMembersViewModel, int eventKind) {
        this.eventKind = eventKind;
        this.viewModel = groupMembersViewModel;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.eventKind) {
            case 0:
                {
                    CallManagerEvent event = (CallManagerEvent) value;
                    this.viewModel.getClass();
                    com.google.gson.internal.bind.a_2.k("event", event);
                    Debugger.i("GRPMVM", "onESChatCallManagerEvent event=" + event.getName() + " ");
                    // Only NewCall reaches the UI. Other call-manager events are just logged.
                    if (event instanceof NewCall) {
                        com.milalia.eptt.android.service.EmergencyCall call = ((NewCall) event).call;
                        Debugger.i("GRPMVM", " emitCallToUi callTitle =".concat(call.getTitle()));
                        InCallScreenState memberState = new InCallScreenState(call, false, 0, 0, null, UiCallState.InCall, false, false, null, null, 990);
                        MutableLiveData mutableData = this.viewModel.membersEvent;
                        mutableData.postValue(memberState);
                    }
                    return unit;
                }
            case 1:
                {
                    ListManagerEvent event = (ListManagerEvent) value;
                    this.viewModel.getClass();
                    com.google.gson.internal.bind.a_2.k("event", event);
                    boolean isListResult = event instanceof ListResult;
                    MutableLiveData liveData = this.viewModel.presenceEvent;
                    if (isListResult) {
                        ListResult listResult = (ListResult) event;
                        int result = listResult.result;
                        // A result of 0 is the success case. Any other code is turned into a
                        // message resource by listResultMessage and posted as ErrorState2.
                        if (result == 0) {
                            Debugger.i("GRPMVM", "LM result success");
                            liveData.postValue(IdleState.instance);
                            com.milalia.eptt.android.viewmodel.GroupMembersViewModel vm = this.viewModel;
                            // Prefers the selected group's display name. Without a selected group
                            // it falls back to the groupName stored by the member-list branch.
                            String str = vm.selectedGroup != null ? ParticipantNames.groupDisplayName(vm.selectedGroup) : vm.groupName;
                            // i is the count after the decrement, so the title shows the new
                            // value: with selectedPosition 5 the title uses 4 and
                            // selectedPosition becomes 4.
                            int i = vm.selectedPosition - 1;
                            vm.selectedPosition = i;
                            // The subtitle reuses groupId, which the member-list branch fills with
                            // the group-type label, not a numeric id.
                            vm.groupNameLiveData.postValue(new GroupDesc(com.bumptech.glide.d_2.j(new StringBuilder().append(str).append(" ("), i, ')'), vm.groupId));
                            // Presence is requested again after every successful list result, once
                            // the title has been posted.
                            vm.requestGroupPresence();
                        } else {
                            Debugger.i("GRPMVM", "LM result " + ListManagementResult.getName(result) + " (" + result + ")");
                            int resultErrorResId = com.bumptech.glide.e_2.listResultMessage(result);
                            liveData.postValue(new ErrorState2(resultErrorResId));
                        }
                    } else if (event instanceof ListError) {
                        ListError listError = (ListError) event;
                        int error = listError.error;
                        Debugger.i("GRPMVM", "LM error e=" + ErrorCode.getName(error) + " (" + error + ") x=" + listError.extra);
                        int errorResId = com.bumptech.glide.e_2.listResultMessage(error);
                        liveData.postValue(new ErrorState2(errorResId));
                    }
                    return unit;
                }
            default:
                {
                    ESChatEvent event = (ESChatEvent) value;
                    this.viewModel.getClass();
                    com.google.gson.internal.bind.a_2.k("event", event);
                    if (event instanceof ListDataEvent) {
                        List data = ((ListDataEvent) event).list;
                        // Two list shapes are handled: a group list updates the selected group's
                        // presence entry, and a member list rebuilds the member screen. Other
                        // lists are ignored.
                        if (data instanceof GroupList) {
                            // With no selected group, null is posted, so observers of
                            // presenceLiveData must accept null.
                            GroupList.Entry entry = this.viewModel.selectedGroup;
                            // The lookup uses the id of the group selected when this event
                            // arrives, so switching groups changes which entry is posted.
                            this.viewModel.presenceLiveData.postValue(entry != null ? ((GroupList) data).getEntryByGid(entry.id) : null);
                        } else if (data instanceof GroupMemberList) {
                            GroupMemberList memberList = (GroupMemberList) data;
                            com.milalia.eptt.android.viewmodel.GroupMembersViewModel vm = this.viewModel;
                            GroupList.Entry currentGroup = vm.selectedGroup;
                            if (currentGroup != null) {
                                ArrayList members = new ArrayList<>();
                                String name = ParticipantNames.groupDisplayName(currentGroup);
                                // The title is the display name plus the member count: for a group
                                // named Team with 5 entries, the builder gets "Team (", 5 and ')'.
                                vm.groupName = com.bumptech.glide.d_2.j(new StringBuilder().append(name).append(" ("), memberList.entries.length, ')');
                                // selectedPosition starts at the member count here. The
                                // list-result success branch decrements it from this value, so a
                                // member list must arrive first for that count to be meaningful.
                                vm.selectedPosition = memberList.entries.length;
                                Context context = vm.groupMemberUtil.context;
                                String groupType = context.getString(R.string.group);
                                // networkType 0 picks a label from groupType. Any other network
                                // type is labelled remote, and groupType and listenOnly are then
                                // ignored.
                                if (currentGroup.networkType == 0) {
                                    switch (currentGroup.groupType) {
                                        // Group types 0 and 6 share the personal label. Unknown
                                        // types keep the generic group label set above.
                                        case 0:
                                        case 6:
                                            groupType = context.getString(R.string.personal_group);
                                            break;
                                        case 1:
                                            {
                                                String owner = currentGroup.getOwner();
                                                // The owner name is passed as a format argument to
                                                // the member-group string.
                                                groupType = context.getString(R.string.member_group, owner.length() > 0 ? owner : "");
                                                break;
                                            }
                                        case 2:
                                            groupType = context.getString(R.string.enterprise_group);
                                            break;
                                        case 3:
                                            groupType = context.getString(R.string.broadcast_group);
                                            break;
                                        case 4:
                                            groupType = context.getString(R.string.dispatch_group);
                                            break;
                                        case 5:
                                            groupType = context.getString(R.string.surveillance_group);
                                            break;
                                        default:
                                            break;
                                    }
                                    // listenOnly overrides whatever label groupType chose, but
                                    // only for networkType 0.
                                    if (currentGroup.listenOnly) {
                                        groupType = context.getString(R.string.listen_only_group);
                                    }
                                } else {
                                    groupType = context.getString(R.string.remote_group);
                                }
                                // groupId holds the type label. The list-result branch later shows
                                // it as the subtitle.
                                vm.groupId = groupType;
                                vm.groupNameLiveData.postValue(new GroupDesc(vm.groupName, groupType));
                                List.Entry[] entries = memberList.entries;
                                // Copies the entries by index through getEntry into a new list,
                                // which sortAndPostMembers orders and posts.
                                for (int i = 0; i < entries.length; i++) {
                                    members.add(memberList.getEntry(i));
                                }
                                vm.sortAndPostMembers(members);
                                com.bumptech.glide.d_2.u(new StringBuilder("group name="), memberList.name, "GRPMVM");
                            } else {
                                // Without a selected group the member list is dropped: no title,
                                // label or members are posted, and selectedPosition keeps its old
                                // value.
                                Debugger.w("GRPMVM", "processMemberList currentGroup=null");
                            }
                        }
                    } else if (event instanceof GroupMemberPresenceFailureEvent) {
                        int gid = ((GroupMemberPresenceFailureEvent) event).groupId;
                        Debugger.i("GRPMVM", "group member presence failure gid=" + gid);
                        // The failing group id travels in GroupMemberPresenceError on
                        // presenceEvent, the same channel that carries list results.
                        this.viewModel.presenceEvent.postValue(new GroupMemberPresenceError(gid));
                    } else if (event instanceof ESChatError) {
                        int error = ((ESChatError) event).error;
                        Debugger.i("GRPMVM", "error e=" + ErrorCode.getName(error) + " (" + event + ".error) x=" + event + ".extra");
                        this.viewModel.presenceEvent.postValue(new ErrorState2(com.bumptech.glide.e_2.listResultMessage(error)));
                    } else if (event instanceof SessionState2) {
                        // Only state 14, which the log labels as deregistering, clears members by
                        // posting an empty list. Other session states are ignored.
                        if (((SessionState2) event).state == 14) {
                            Debugger.i("GRPMVM", "deregistering, clear cached group Member list");
                            this.viewModel.membersLiveData.postValue(new ArrayList<>());
                        }
                    }
                    return unit;
                }
        }
    }
}
