/*
 * Backs the list management screens. It searches groups and adds list entries through the bound
 * service's list manager, and holds the picked contacts and the entries that come back. The
 * constructor launches one listener job in the main-dispatcher scope and keeps it in
 * registeredJobs. registerListeners(false), called from onCleared, cancels every kept job. Service
 * calls do nothing when the connection is unbound or the service has no core.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.permissions.PlaybackViewModelBase;
import kotlin.coroutines.CoroutineContext;
import coroutine.CancellableJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import dispatch.Dispatcher;
import app.injection.ChatServiceConnection;
import builders.AlertUtils;
import listmanagement.ListManagementClient;
import listmanagement.AddEntryTask;
import app.util.ListMapUtil;
import app.snackbar.events.SingleEventLiveData;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import scheduling.DefaultDispatcher;
import app.state.ListManagementUseCase;
import util.GoogleMapUtils;

import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.service.ListManagementDispatcher;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashSet;
import kotlin.text.StringsKt;

/**
 * Implements CoroutineScope, so launched jobs use getCoroutineContext.
 */
public final class ListManagerViewModel extends PlaybackViewModelBase implements CoroutineScope {
    /**
     * True while the listener job is running. It keeps registerListeners from launching a second
     * one.
     */
    public boolean registered;
    public final ListManagementUseCase listManagerUseCase;
    public final Dispatcher dispatcher;
    public final ListManagerEventListener listManagerEventListener;
    public final MutableLiveData searchResults;
    /** The contacts picked on the create group screen (ClickDispatcher posts them, CreateGroupFragment sends them). */
    public final MutableLiveData<java.util.List<com.milalia.eptt.core.common.ContactList.Entry>> selectedContacts = new MutableLiveData<>();
    public final SingleEventLiveData<ListManagementResponse.LmEntry[]> lmEntries;
    public final SingleEventLiveData<ListManagementResponse.LmEntry[]> groupEntries;
    /**
     * Starts as UNKNOWN. searchGroup sets it to GROUP even when no search is sent.
     */
    public ListManagerViewModel$Companion$SearchType searchType;
    /**
     * Keeps the launched listener jobs so registerListeners(false) can cancel all of them.
     */
    public final HashSet registeredJobs;

    public ListManagerViewModel(ListManagementUseCase listManagerUseCase, Dispatcher dispatcher,
                                ListManagerEventListener listManagerEventListener) {
        com.google.gson.internal.bind.a_2.k("listManagerUseCase", listManagerUseCase);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        com.google.gson.internal.bind.a_2.k("listManagerEventListener", listManagerEventListener);

        this.listManagerUseCase = listManagerUseCase;
        this.dispatcher = dispatcher;
        this.listManagerEventListener = listManagerEventListener;

        this.searchResults = new MutableLiveData<>();
        this.lmEntries = new SingleEventLiveData();
        this.groupEntries = new SingleEventLiveData();
        this.searchType = ListManagerViewModel$Companion$SearchType.UNKNOWN;
        this.registeredJobs = new HashSet<>();

        // Starts listening on construction, and onCleared stops it.
        registerListeners(true);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The main dispatcher plus a new parent holder, built on each call.
        return MainDispatcherLoader.dispatcher.plus(GoogleMapUtils.createEmptyHolder());
    }

    /**
     * Does nothing unless the connection is bound and the service has a core and a
     * conversationManager. The entry is then added by an AddEntryTask on the list manager's
     * executor, so the call returns before the add completes.
     */
    public final void sendListEntry(ListManagementResponse.LmEntry lmEntry) {
        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService core = serviceHolder.service.coreManager;
                if (core != null) {
                    ListManagementDispatcher listDispatcher = core.conversationManager;
                    if (listDispatcher != null) {
                        ListManagementClient listManager = listDispatcher.service.coreClient.listManager;
                        if (listManager != null) {
                            AddEntryTask task = new AddEntryTask(listManager, lmEntry);
                            listManager.executor.submit(task);
                        } else {
                            // no list manager available: report error 17
                            listDispatcher.callbacks.onListManagementError(17, null);
                        }
                    }
                }
            }
        }
    }

    public final void registerListeners(boolean register) {
        ListMapUtil.logWithFlag("registerListener ", register, "LMVM");
        HashSet jobs = registeredJobs;
        // Example: two calls with true launch one job. false and then true cancels it and launches
        // a new one.
        if (register && !this.registered) {
            jobs.add(AlertUtils.launch(this, null, null, new ListManagerViewModel$registerListeners$1(this, null), 3));
            this.registered = true;
        } else if (!register && this.registered) {
            Debugger.i("LMVM", "unregister ");
            // Every job added by the register branch is cancelled, then the set is cleared.
            for (CancellableJob job : (HashSet<CancellableJob>) jobs) {
                job.cancel(null);
            }
            jobs.clear();
            this.registered = false;
        }
    }

    /**
     * Sends the constraints trimmed. Example: "  ops " is sent as "ops", and "   " trims to empty
     * and sends nothing.
     */
    public final void searchGroup(String constraints) {
        com.google.gson.internal.bind.a_2.k("constraints", constraints);
        this.searchType = ListManagerViewModel$Companion$SearchType.GROUP;

        if (ChatServiceConnection.bound) {
            LocalBinder serviceHolder = ChatServiceConnection.serviceCore;
            if (serviceHolder != null) {
                PttService core = serviceHolder.service.coreManager;
                if (core != null && StringsKt.trim(constraints).toString().length() > 0) {
                    ListManagementDispatcher listDispatcher = core.conversationManager;
                    if (listDispatcher != null) {
                        listDispatcher.sendGroupNotice(true, StringsKt.trim(constraints).toString());
                    }
                }
            }
        }
    }

    /**
     * One list management event: search results fill the entries and group entries (the events
     * collector, kind 4, holds that logic).
     */
    public final void processListUrlResolved(com.milalia.eptt.android.sdklisteners.event.ListManagerEvent event) {
        // A new collector is built for each event and emitted to with no continuation.
        new app.events.EventCollector(4, this).emit(event, null);
    }

    @Override
    public final void onCleared() {
        // Cancels the listener jobs when the view model is cleared.
        this.registerListeners(false);
    }
}
