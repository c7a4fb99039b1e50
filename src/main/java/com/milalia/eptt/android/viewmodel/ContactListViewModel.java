/*
 * Supplies the contact list to the UI. A contact list posted to filterInput passes through a
 * switchMap into filteredContacts, and emitContacts, refreshContacts and applyFilter are the paths
 * that deliver new lists. Feature key 11, read from the bound service's configuration, gates
 * setup. Setup starts the observing job and a setup job and registers this object as the contact
 * use case's filterListener; cleanup undoes all of these, guarded by isSetUp. Removing contacts
 * and changing favorites go through the service's list management dispatcher only while the chat
 * service is bound. Removal also edits the channel list when the feature 23 and edit checks pass.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import builders.AlertUtils;
import app.call.ContactItem;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.debug.IoDispatcher;
import app.injection.ChatServiceConnection;
import listmanagement.ListManagementClient;
import app.listmanager.RemoveContactsRequest;
import app.permissions.PlaybackViewModelBase;
import state.ContactListProvider;
import app.state.ContactStateListener;
import app.state.CoreStateAccessor;
import app.util.ListMapUtil;

import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

import util.GoogleMapUtils;
import kotlin.text.StringsKt;

/**
 * Keeps track of the contact list and provides it to the UI.
 */
public final class ContactListViewModel extends PlaybackViewModelBase implements ContactStateListener, CoroutineScope {
    public ContactList.Entry selectedContact;
    public final com.milalia.eptt.android.domain.ContactListUseCase contactListUseCase;
    public final ChannelListUseCase channelUseCase;
    public final CoreStateAccessor commonUseCase;
    public final ESChatEventListener eschatEventListener;
    /**
     * Job started by setupFeatures; cleanup cancels it and sets it back to null.
     */
    public CoroutineJob setupJob;
    /**
     * Non-null from observeContactList(true) until observeContactList(false); this is how
     * observeContactList avoids starting a second job.
     */
    public CoroutineJob emitJob;
    /**
     * Set only when key 11 is on. Once true, setupFeatures returns at once, so later key changes
     * take effect only after cleanup resets it.
     */
    public boolean isSetUp;

    public final MutableLiveData<Configuration> configuration;

    /**
     * Input of the switchMap behind filteredContacts; releaseResources posts an empty ContactList
     * here.
     */
    public final MutableLiveData<ContactList> filterInput;

    public final ArrayList contactsCache;

    public ContactItem pendingSelection;
    public ContactItem lastSelection;

    public final LiveData<ArrayList<ContactItem>> filteredContacts;

    public final MutableLiveData<String> filterText;

    public final MutableLiveData refreshState;

    public boolean observing;

    public ContactListViewModel(com.milalia.eptt.android.domain.ContactListUseCase contactListUseCase, ChannelListUseCase channels, CoreStateAccessor common,
                                ESChatEventListener eschatEventListener, RefreshPresenceUseCase refreshPresenceUseCase) {
        super();
        com.google.gson.internal.bind.a_2.k("contactListUseCase", contactListUseCase);
        com.google.gson.internal.bind.a_2.k("channels", channels);
        com.google.gson.internal.bind.a_2.k("common", common);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eschatEventListener);
        com.google.gson.internal.bind.a_2.k("refreshPresenceUseCase", refreshPresenceUseCase);
        this.contactListUseCase = contactListUseCase;
        this.channelUseCase = channels;
        this.commonUseCase = common;
        this.eschatEventListener = eschatEventListener;
        this.configuration = new MutableLiveData<>();
        this.filterInput = new MutableLiveData<>();
        this.contactsCache = new ArrayList<>();
        // Built once, so filteredContacts exists before any contacts are posted; the mapping
        // function is given this view model.
        this.filteredContacts = Transformations.switchMap(filterInput, new ContactListViewModel$filteredContactList$1(this));
        this.filterText = new MutableLiveData<>();
        this.refreshState = new MutableLiveData<>();
        Debugger.i("COLVM", "init");
        AlertUtils.launch(this, null, null, new ContactListViewModel$1(this, null), 3);
        // onStart runs after the initial coroutine is launched. With the service bound, it may set
        // up features and emit the current contact list before the constructor returns.
        onStart();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // A new context is combined on every call. Jobs here are cancelled one at a time through
        // setupJob and emitJob rather than through this context.
        return IoDispatcher.INSTANCE.plus(GoogleMapUtils.createEmptyHolder());
    }

    @Override
    public final void releaseResources() {
        // Posts an empty list rather than null, so the switchMap still runs and filteredContacts
        // gets a result for the empty case.
        filterInput.postValue(new ContactList());
        contactsCache.clear();
    }

    /**
     * Besides undoing setupFeatures, it clears isSetUp, which is the only way setupFeatures can
     * run its setup again.
     */
    public final void cleanup() {
        if (isSetUp) {
            Debugger.i("COLVM", "cleanup");
            this.contactListUseCase.filterListener = null;
            observeContactList(false);
            CoroutineJob coroutineJob = this.setupJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.setupJob = null;
            ChatServiceConnection.removeCallbacks(this.hashCode());
            this.isSetUp = false;
        }
    }

    public final void emitContacts(ContactList contactList) {
        Debugger.i("COLVM", "emitList size=" + contactList.entries.length);
        // The list is handed to a coroutine, so the caller does not wait for it to be delivered.
        AlertUtils.launch(this, null, null, new ContactListViewModel$emitList$1(this, contactList, null), 3);
    }

    /**
     * Repeated calls with the same flag change nothing. true starts the emit job only if none is
     * held; false cancels any held job and clears the handle.
     */
    public final void observeContactList(boolean observe) {
        ListMapUtil.logWithFlag("observeContactList ", observe, "TAG");
        if (observe) {
            if (this.emitJob == null) {
                this.emitJob = AlertUtils.launch(this, null, null, new ContactListViewModel$emitContactList$1(this, null), 3);
                return;
            }
            return;
        }
        CoroutineJob coroutineJob = this.emitJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        this.emitJob = null;
    }

    /**
     * Applies the feature keys first, then emits the contact list if there is one, then posts the
     * configuration. A missing link in the service chain skips only the feature step.
     */
    public final void onStart() {
        Debugger.i("COLVM", "onStart this=" + this);

        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService core = binder.service.coreManager;
                if (core != null) {
                    Configuration config3 = core.getConfiguration();
                    if (config3 != null) {
                        boolean [] keys = config3.featureKeys;
                        if (keys != null) {
                            setupFeatures(keys);
                        }
                    }
                }
            }
        }

        ContactList contactList = this.contactListUseCase.getContactList();
        if (contactList != null) emitContacts(contactList);

        Configuration config = this.commonUseCase.getConfiguration();
        if (config != null) configuration.postValue(config);
    }

    @Override
    public final void onCleared() {
        Debugger.i("COLVM", "onCleared this=" + this + " cluc=" + this.contactListUseCase);
        // cleanup runs before releaseResources, so the observing job is already cancelled when the
        // empty list is posted.
        cleanup();
        releaseResources();
        return;
    }

    /**
     * Reuses the list already in filterInput when it has entries; otherwise it falls back to the
     * use case's list. Example: filterInput holds a list with 0 entries and the use case returns
     * null. The inner fetch gives nothing, control falls through to the second fetch, which also
     * gives nothing, and no list is emitted.
     */
    public final void refreshContacts() {
        ContactList contactList = filterInput.getValue();
        if (contactList != null) {
            if (contactList.getEntryCount() > 0) {
                emitContacts(contactList);
                return;
            }
            Debugger.w("COLVM", "refreshContacts empty so getContactList");
            ContactList contactList3 = this.contactListUseCase.getContactList();
            if (contactList3 != null) {
                emitContacts(contactList3);
                return;
            }
        }
        Debugger.w("COLVM", "refreshContacts getContactList");
        ContactList contactList2 = this.contactListUseCase.getContactList();
        if (contactList2 != null) emitContacts(contactList2);
    }

    /**
     * Two separate removals. The contact list changes through the service's list manager when the
     * service is bound. The channel list changes when feature 23 is on and the channel use case
     * allows edits, and this second step runs even if the service is not bound.
     */
    public final void removeContacts(ContactList.Entry[] entryArr) {
        com.google.gson.internal.bind.a_2.k("entries", entryArr);

        ContactListProvider useCase = this.contactListUseCase;
        useCase.getClass();

        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService core = binder.service.coreManager;
                if (core != null) {
                    ListManagementDispatcher conversationManager = core.conversationManager;
                    if (conversationManager != null) {
                        ListManagementClient listManager = conversationManager.service.coreClient.listManager;
                        if (listManager != null) {
                            RemoveContactsRequest request = new RemoveContactsRequest(listManager, entryArr);
                            // Submitting to the list manager's executor means the removal finishes
                            // after this method returns.
                            listManager.executor.submit(request);
                        } else {
                            // No list manager available: report failure code 17
                            conversationManager.callbacks.onListManagementError(17, null);
                        }
                    }
                }
            }
        }

        CoreStateAccessor coreStateAccessor = this.commonUseCase;
        if (coreStateAccessor.isFeature23Enabled()) {
            ChannelListUseCase useCase2 = this.channelUseCase;
            useCase2.getClass();
            if (useCase2.canEditChannelList()) {
                Debugger.i("CHLUC", "removeFromChannelList");
                // Builds a single log line that lists each entry's id and username, before any
                // entry is removed.
                StringBuilder sb = new StringBuilder();
                sb.append("removeFromChannelList ");
                ArrayList arrayList = new ArrayList(entryArr.length);
                for (ContactList.Entry entry : entryArr) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("id=");
                    sb2.append(entry.id);
                    sb2.append(",username=");
                    sb2.append(entry.username);
                    sb2.append(" ");
                    arrayList.add(sb2.toString());
                }
                sb.append(arrayList);
                Debugger.s("CHLUC", sb.toString());
                for (ContactList.Entry entry2 : entryArr) {
                    // Each entry is removed with false as the second argument, one call per entry.
                    useCase2.removeFromChannelList(entry2, false);
                }
            }
        }
    }

    /**
     * Trims the filter text, treating null or empty as an empty filter, stores it on the contact
     * use case and then refreshes, so the new filter applies to the next list emitted. Example: "
     * ann " becomes "ann", and null becomes "".
     */
    public final void applyFilter() {
        String filterString = filterText.getValue();
        ContactListProvider useCase = this.contactListUseCase;
        com.milalia.eptt.android.domain.ContactListUseCase contactListUseCase = (com.milalia.eptt.android.domain.ContactListUseCase) useCase;
        contactListUseCase.getClass();
        boolean isEmpty = filterString == null || filterString.length() == 0;
        String trimmed = "";
        if (!isEmpty) {
            trimmed = StringsKt.trim(filterString).toString();
        }
        com.bumptech.glide.d_2.u(new StringBuilder("setting filterString="), contactListUseCase.filterString, "CLUC");
        if (trimmed == null) {
            trimmed = "";
        }
        contactListUseCase.filterString = trimmed;
        refreshContacts();
    }

    public final void setFavoriteContact(ContactList.Entry entry, boolean favorite) {
        com.google.gson.internal.bind.a_2.k("contact", entry);

        ContactListProvider useCase = this.contactListUseCase;
        useCase.getClass();

        // Acts only when the chat service is bound and its core and list management dispatcher
        // exist; otherwise the favorite change is dropped without any report.
        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService core = binder.service.coreManager;
                if (core != null) {
                    Debugger.s("CLUC", "setFavoriteContact name=" + entry.username + ", state=" + favorite);
                    ListManagementDispatcher conversationManager = core.conversationManager;
                    if (conversationManager != null) {
                        conversationManager.setContactActive(entry, favorite);
                    }
                }
            }
        }
    }

    public final void setupFeatures(boolean [] keys) {
        // Returns at once when already set up, even if key 11 has been turned off since. Otherwise
        // keys must have at least 12 entries. With key 11 off, the call to cleanup finds isSetUp
        // false and does nothing.
        if (isSetUp) {
            return;
        }
        Debugger.i("COLVM", "setup");
        boolean fk11 = keys[11];

        if (fk11) {
            observeContactList(true);
            this.setupJob = AlertUtils.launch(this, null, null, new ContactListViewModel$setup$1(this, null), 3);

            this.contactListUseCase.filterListener = this;
            this.isSetUp = true;
        }
        else {
            cleanup();
        }
    }
}
