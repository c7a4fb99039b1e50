/*
 * Forwards list-management requests from the service to the core client's list manager. Each
 * request is submitted to that client's executor as its own task, so the calls return without
 * waiting for the work. When the list manager is null, the request is dropped and the callbacks
 * receive error 17 with a null second argument; all five operations follow this same path. The
 * constructor creates the callbacks and attaches them to the list manager only if one exists at
 * that moment.
 */
package com.milalia.eptt.android.service;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.ListManagementResponse;
import listmanagement.AddEntryTask;
import listmanagement.ListManagementClient;
import listmanagement.SendContactListTask;
import listmanagement.SendGroupNoticeTask;
import listmanagement.SetContactActiveTask;
import listmanagement.SetGroupActiveTask;

public final class ListManagementDispatcher {
    public final ListManagementCallbacks callbacks;
    public final PttService service;

    public ListManagementDispatcher(PttService pttService) {
        service = pttService;
        // The callbacks are created even without a client, so the error path always has a target.
        ListManagementCallbacks listManagementCallbacks = new ListManagementCallbacks(pttService);
        this.callbacks = listManagementCallbacks;
        ListManagementClient listManagementClient = pttService.coreClient.listManager;
        if (listManagementClient != null) {
            listManagementClient.callbacks = listManagementCallbacks;
        }
    }

    public final void sendListManagementEntry(ListManagementResponse.LmEntry lmEntry) {
        // The list manager is read afresh on every call rather than cached, while the callbacks
        // were attached only in the constructor.
        ListManagementClient client = service.coreClient.listManager;
        if (client != null) {
            client.executor.submit(new AddEntryTask(client, lmEntry));
        } else {
            callbacks.onListManagementError(17, null);
        }
    }

    public final void sendContactList(String str, ContactList.Entry[] entries) {
        ListManagementClient listManagementClient = this.service.coreClient.listManager;
        if (listManagementClient != null) {
            // The task receives the entries and the name in a different order from this method's
            // parameters.
            listManagementClient.executor.submit(new SendContactListTask(listManagementClient, entries, str));
        } else {
            this.callbacks.onListManagementError(17, null);
        }
    }

    public final void sendGroupNotice(boolean flag, String str) {
        ListManagementClient listManagementClient = this.service.coreClient.listManager;
        if (listManagementClient != null) {
            listManagementClient.executor.submit(new SendGroupNoticeTask(listManagementClient, flag, str));
        } else {
            this.callbacks.onListManagementError(17, null);
        }
    }

    public final void setContactActive(ContactList.Entry entry, boolean active) {
        ListManagementClient listManagementClient = this.service.coreClient.listManager;
        if (listManagementClient != null) {
            // Only entry.id is sent, so entry must be non-null.
            listManagementClient.executor.submit(new SetContactActiveTask(listManagementClient, entry.id, active));
        } else {
            this.callbacks.onListManagementError(17, null);
        }
    }

    public final void setGroupActive(GroupList.Entry entry, boolean active) {
        ListManagementClient listManagementClient = this.service.coreClient.listManager;
        if (listManagementClient != null) {
            // Only the group's id is sent; entry must be non-null.
            listManagementClient.executor.submit(new SetGroupActiveTask(listManagementClient, entry.id, active));
        } else {
            this.callbacks.onListManagementError(17, null);
        }
    }
}
