/*
 * Keeps an AddContactToGroupViewModel's list of addable contacts and its operation results up to
 * date from flow values, with kind fixed at construction. Kind 0 reads chat events. On a group
 * member list it rebuilds the member ids and the contact ids, keeps the contacts not yet in the
 * group, sorts and de-duplicates them, and posts the result to membersLive. Other kinds read list
 * manager events. A failed result posts a ListManagementFailure, a success posts
 * ListManagementSuccess and reloads the group members, and list errors are only logged.
 */
package app.groupchat;

import androidx.lifecycle.MutableLiveData;

import app.call.ContactItem;
import app.events2.ListDataEvent;
import app.events2.ListError;
import app.events2.ListResult;
import app.kotlin.UnitValue;

import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.ListManagementResult;
import result.ListManagementSuccess;
import com.milalia.eptt.jcommon.Debugger;

import logging.Logger2;
import com.milalia.eptt.android.viewmodel.AddContactToGroupViewModel;

import collections.ListKt;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class GroupMemberListCollector implements FlowCollector {
    public final int kind;
    public final AddContactToGroupViewModel viewModel;

    public GroupMemberListCollector(AddContactToGroupViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        switch (kind) {
            case 0:
                ESChatEvent event = (ESChatEvent)o;
                if (event instanceof ListDataEvent) {
                    List list = ((ListDataEvent) event).list;
                    GroupMemberList groupMemberList = null;
                    // List data for any other list type is ignored.
                    if (list instanceof GroupMemberList) {
                        groupMemberList = (GroupMemberList) list;
                    }
                    if (groupMemberList != null) {
                        // groupMembers is replaced wholesale with the user ids of this member
                        // list.
                        final ArrayList memberIds = viewModel.groupMembers;
                        memberIds.clear();
                        int index = 0;
                        for (List.Entry entry : groupMemberList.entries) {
                            // Ids are read by position through getEntry, with index counting the
                            // entries walked.
                            memberIds.add(Integer.valueOf(groupMemberList.getEntry(index).userId));
                            index++;
                        }
                        // selectedMembers is refilled with the id of every entry in the view
                        // model's contact list.
                        final ArrayList contactIds = viewModel.selectedMembers;
                        contactIds.clear();
                        for (ContactList.Entry contact : viewModel.contactList) {
                            contactIds.add(Integer.valueOf(contact.id));
                        }
                        // If the contact id list is empty, nothing is filtered or posted, and
                        // filteredContactsLive keeps its previous value.
                        if (!contactIds.isEmpty()) {
                            // Keeps the contact ids that are not member ids: contacts 1, 2 and 3
                            // with member 2 give 1 and 3.
                            final java.util.List remainingIds = ListKt.minus(contactIds, memberIds);
                            Debugger.i("ACGPVM", "emitGroupMemberList filter size=" + remainingIds.size());
                            final ArrayList filteredContacts = viewModel.filteredContacts;
                            filteredContacts.clear();
                            for (Object id : remainingIds) {
                                ContactList.Entry contact =
                                        viewModel.contactUseCase.getContactEntry(((Number) id).intValue());
                                // Ids with no contact entry in the use case are skipped.
                                if (contact != null) {
                                    filteredContacts.add(new ContactItem(contact, false, false, 30));
                                }
                            }
                            // Sorting comes before the LinkedHashSet, which keeps the first of
                            // each duplicate in its existing order, so the posted list stays
                            // sorted.
                            ContactListUseCase.sortContactList(filteredContacts);
                            final MutableLiveData filteredLive = viewModel.membersLive;
                            final java.util.List distinct = ListKt.toList(new LinkedHashSet<>(filteredContacts));
                            // A new list is posted, so later clears of the filteredContacts buffer
                            // do not change the posted value.
                            final ArrayList result = new ArrayList<>();
                            ListKt.toCollection(distinct, result);
                            filteredLive.postValue(result);
                        }
                    }
                }
                break;
            default:
                ListManagerEvent event1 = (ListManagerEvent)o;
                if (event1 instanceof ListResult) {
                    final ListResult listResult = (ListResult) event1;
                    final MutableLiveData resultLive = viewModel.resultFlow;
                    // Any nonzero result is a failure; 0 is success.
                    if (listResult.result != 0) {
                        final int result = listResult.result;
                        Debugger.i("ACGPVM",
                                "LM result failure " + ListManagementResult.getName(result) + " (" + result + ")");
                        // The raw result passes through e_2.listResultMessage before it is stored in the failure
                        // state.
                        final int errorCode = com.bumptech.glide.e_2.listResultMessage(result);
                        resultLive.postValue(new ListManagementFailure(errorCode));
                    } else {
                        Debugger.i("ACGPVM", "LM result success");
                        resultLive.postValue(ListManagementSuccess.INSTANCE);
                        // The member list is reloaded only after success has been posted.
                        viewModel.loadGroupMembers();
                    }
                } else if (event1 instanceof ListError) {
                    final ListError listError = (ListError) event1;
                    Logger2.appendAndLog(new StringBuilder("LM error e=").append(ErrorCode.getName(listError.error))
                            .append(" (").append(listError.error).append(") x="), listError.extra, "ACGPVM");
                }
                break;
        }
        // Every branch returns UnitValue.INSTANCE, so emit never suspends.
        return UnitValue.INSTANCE;
    }
}
