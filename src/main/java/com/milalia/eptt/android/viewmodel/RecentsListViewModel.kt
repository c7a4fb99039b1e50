/*
 * Keeps the recents list LiveData filled with the use case's recent calls for the current
 * selection. It reloads when contacts change and when call-history entries arrive, and it also
 * reloads on any other call manager event while nothing is selected. Construction starts the
 * contact watcher in viewModelScope and then runs onStarted. onStarted subscribes to call events
 * once the bound service's configuration has feature keys, and it schedules an initial load in
 * every case. Event collectors run in this object's own Main-dispatched scope and are tracked so
 * that cleanup can cancel them; onCleared posts the selection, cancels that scope and empties the
 * list.
 */
package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import app.injection.ChatServiceConnection
import app.permissions.PlaybackViewModelBase
import app.snackbar.events.ClearSortAction
import app.snackbar.events.SaveTopItemAction
import app.snackbar.events.SingleEventLiveData
import app.state.CircuitSwitchCallState
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.service.MessagingController
import com.milalia.eptt.android.domain.RecentListUseCase
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import app.events2.CallHistoryEntry
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RecentsListViewModel(
    private val recentUsc: RecentListUseCase,
    val defaultCalleeUseCase: DefaultCalleeUseCase,
    val contactListUseCase: ContactListUseCase,
    groupListUseCase: MessagingController,
    private val eschatEventListener: ESChatEventListener,
    private val callManagerEventListener: CallManagerEventListener,
) : PlaybackViewModelBase(), CoroutineScope {
    /**
     * Lets setup launch the collectors only once; cleanup resets it so a later setup can subscribe
     * again.
     */
    private var isSetUp = false
    /** The recents rows refetch a call's participants through the use case. */
    @JvmField val useCase: RecentListUseCase = recentUsc
    @JvmField val recentsData: MutableLiveData<List<Any>> = MutableLiveData()
    private val stateData: MutableLiveData<Any?> = MutableLiveData()

    private val uiStateData = SingleEventLiveData<Any>()
    /**
     * -1 means no row is selected, and only then do generic call events refresh the list.
     */
    var selectedId: Long = -1
        private set
    /**
     * Jobs of the two call-event collectors, which cleanup cancels and empties.
     */
    private val subscriptions = HashSet<Job>()
    @JvmField var placeholderState = CircuitSwitchCallState(null, false)

    // Shared parent job, so that cancelling the context on clear stops launched work.
    private val job = SupervisorJob()


    init {
        com.google.gson.internal.a_2.q(TAG, "init")
        // This runs in viewModelScope, not in the job below, so cleanup leaves contact watching
        // running; only the clearing of the view model stops it.
        viewModelScope.launch {
            observeContacts()
        }
        onStarted()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Reload the list when the contact list changes.
     */
    private suspend fun observeContacts() {
        // collectLatest cancels a reload that is still running when a newer contact list arrives.
        contactListUseCase.contactsFlow.collectLatest {
            emitList()
        }
    }

    /**
     * Reload the list when the recents list changes.
     */
    private suspend fun collectRecents() {
        // A CallHistoryEntry also reaches collectCallManager, so with nothing selected one entry
        // can trigger two reloads.
        callManagerEventListener.eventFlow.filterIsInstance<CallHistoryEntry>().collectLatest {
            Debugger.i(TAG, "collect RLVM")
            emitList()
        }
    }

    /**
     * collect call info and handle call info changed event
     */
    private suspend fun collectCallManager() {
        callManagerEventListener.eventFlow.collect {
            onCallInfoChanged()
        }
    }

    private suspend fun emitList() {
        Debugger.v(TAG, "emitList selected=$selectedId")
        // postValue lets this run off the main thread; values posted before the main thread
        // handles them collapse to the last one.
        recentsData.postValue(recentUsc.getRecentCalls(selectedId))
    }

    /**
     * Recent calls observable list
     */
    fun getRecentsData(): LiveData<List<Any>> {
        return recentsData
    }

    /**
     * UI event observable.
     */
    fun getUiStateData(): LiveData<Any> {
        return uiStateData
    }

    /**
     * Sets up subscriptions from the service configuration and loads the recents list.
     */
    fun onStarted() {
        // Any missing link (service not bound, or no core, manager, configuration or feature keys)
        // skips setup but not the initial load below.
        if (ChatServiceConnection.bound) {
            val cs = ChatServiceConnection.serviceCore
            if (cs != null) {
                val service = cs.service
                val eqMan = service.coreManager
                if (eqMan != null) {
                    val cfg = eqMan.getConfiguration()
                    if (cfg != null) {
                        val valueSet = cfg.featureKeys
                        if (valueSet != null) {
                            setup(valueSet)
                        }
                    }
                }
            }
        }

        launch {
            loadRecentsOnStart()
        }
    }

    private suspend fun loadRecentsOnStart() {
        loadRecents()
    }

    private fun onCallInfoChanged() {
        Debugger.v(TAG, "onCallInfoChanged selected=$selectedId")
        // With, say, id 5 selected, the method returns here and call events leave the list alone;
        // history entries still reload it through collectRecents.
        if (selectedId != -1L) {
            return
        }
        // Refresh only when no item is selected.
        launch {
            emitList()
        }
    }

    /**
     * Call observable state.
     */
    fun getCallStateData(): LiveData<Any?> {
        return stateData
    }

    /**
     * Initiate required event subscriptions.
     */
    fun setup(tunables: BooleanArray) {
        // Once setup has succeeded, repeat calls do nothing.
        if (!isSetUp) {
            Debugger.i(TAG, "setup")
            // feature key that enables recents event collection
            if (tunables[13]) {
                Debugger.i("EVL", "collect RLVM onStarted")
                val j1 = launch {
                    collectRecents()
                }
                subscriptions.add(j1)
                subscriptions.add(launch {
                    collectCallManager()
                })
                isSetUp = true
            } else {
                // Without the key nothing subscribes and isSetUp stays false, so a later call with
                // the key set can still subscribe.
                cleanup()
            }
        }
    }

    private suspend fun loadRecents() {
        emitList()
    }

    override fun releaseResources() {
        // An empty list, not null, so observers see no rows.
        recentsData.postValue(listOf())
    }

    fun cleanup() {
        if (isSetUp) {
            Debugger.i(TAG, "cleanup")
            // Only the tracked collectors stop; loads started with launch elsewhere run on until
            // the scope is cancelled.
            for (subscription: Job in subscriptions) {
                subscription.cancel()
            }
            subscriptions.clear()
            isSetUp = false
        }
    }

    fun deleteAllRecentCalls() {
        recentUsc.deleteAllRecentCalls()
    }

    fun resetState() {
        uiStateData.setValue(ClearSortAction.instance)
        recentUsc.resetState(false)
    }

    /** The missed calls are seen: the missed-call alert stops. */
    fun markMissedCallsSeen() {
        recentUsc.resetState(false)
    }

    /**
     * Changing the selection does not reload; the next event or refreshRecents uses the new id.
     */
    fun setSelected(id: Long) {
        Debugger.v(TAG, "selected $selectedId -> $id")
        selectedId = id
    }

    override fun onCleared() {
        // Queued first, carrying the selection as it stands at clearing.
        uiStateData.postValue(SaveTopItemAction(selectedId))
        cleanup()
        // Cancels the shared job, which stops every coroutine started with launch on this object,
        // including one-shot loads.
        coroutineContext.cancel()
        releaseResources()
    }

    companion object {
        private const val TAG = "RLVM"
    }

    fun refreshRecents() {
        Debugger.i(TAG, "refreshRecents")
        launch {
            loadRecents()
        }
    }
}
