/*
 * Keeps the group list shown on screen in step with the bound PTT service and records which group
 * the user picks. The constructor creates every LiveData, calls loadInitialState, and then starts
 * initJob if it is still null. loadInitialState posts the cached list and configuration and reads
 * a feature flag from the service configuration to choose between startListening and cleanup.
 * startListening makes this object the filter model's state and adds two launched jobs to jobs.
 * cleanup disposes those jobs, clears the filter state and cancels initJob. Every list update goes
 * through postGroups, which publishes both the list and its entry ids. The listening flag makes
 * each of startListening and cleanup act once per change of state.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.injection.ChatServiceConnection;

import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.ChannelSelectorManager;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;

import app.coroutine.CoroutineJob;
import app.coroutine.DisposableHandle;
import kotlinx.coroutines.Job;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;

import app.state.UiState;
import app.state.GroupListModel;
import com.milalia.eptt.android.service.MessagingController;
import app.state.CoreStateAccessor;

import app.call.modes.OrgCallGroupMode;
import app.groupchat.ChannelSelected;
import app.kotlin.UnitValue;
import app.permissions.PlaybackViewModelBase;
import app.snackbar.events.SingleEventLiveData;

import builders.AlertUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import jobs.JobFactory;
import app.logging.Logger2;
import scheduling.DefaultDispatcher;

/**
 * View model for the group list.
 */
public final class GroupListViewModel extends PlaybackViewModelBase implements UiState, CoroutineScope {

    public final MessagingController groupListUseCase;
    public final CoreStateAccessor commonUseCase;
    public final DefaultCalleeUseCase defaultCallee;
    public final OrgCallGroupMode originateCallGroups;
    public final GroupListModel groupFilterUseCase;
    public final ESChatEventListener eschatEventListener;
    public final ChannelSelectorEventListener channelSelectorEventListener;
    /**
     * Source list. Every postValue here feeds the switchMap that produces groupList.
     */
    public final MutableLiveData groupListLiveData;
    /**
     * Derived through Transformations.switchMap with GroupListLiveDataMapper. Observers see
     * whatever LiveData the mapper returns for the most recently posted GroupList.
     */
    public final LiveData<java.util.List<app.call.GroupItem>> groupList;

    /**
     * Emptied by releaseResources when the view model is cleared.
     */
    public final ArrayList groupEntries;
    /**
     * Ids of the non-null entries of the last list given to postGroups, in list order.
     */
    public final MutableLiveData entryIdsLiveData;
    public final MutableLiveData<Configuration> configurationLiveData;
    public final MutableLiveData callLiveData;
    public final MutableLiveData<GroupList.Entry> selectedGroupLiveData;
    public final SingleEventLiveData selectedEventLiveData;
    public final MutableLiveData updatesLiveData;
    /** The group filter string; the expiring search task and the list collector post it. */
    public final MutableLiveData<String> searchString = new MutableLiveData<>();
    /** The group filter text the search view shows; kept here so a recreated view restores it. */
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    /**
     * Handles added by startListening. cleanup disposes all of them and empties the set.
     */
    public final HashSet jobs;

    /**
     * True from startListening until cleanup. It stops a second startListening from launching
     * duplicate jobs.
     */
    public boolean listening;
    public GroupList.Entry selectedEntry;
    /** The group this screen last made the default callee; its row keeps the star until refreshed. */
    public GroupList.Entry cachedDefaultCallee;
    /**
     * Set once by the constructor. cleanup cancels it and sets it to null whether or not listening
     * is true.
     */
    public Job initJob;

    /**
     * Each call builds a new context from the main dispatcher plus a job from JobFactory.create().
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        DefaultDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        return MainDispatcherLoader.dispatcher.plus(JobFactory.create());
    }

    /**
     * Follows the chain of bound flag, binder, service and channel selector manager. If any link
     * is missing or null, the result is false; otherwise it is whatever hasAvailableChannelSource
     * returns.
     */
    public final boolean isSelectedChannelActive() {
        LocalBinder localBinder;
        PttService pttService;
        ChannelSelectorManager manager;
        Boolean active;
        if (ChatServiceConnection.bound && (localBinder = ChatServiceConnection.serviceCore) != null
                && (pttService = localBinder.service.coreManager) != null
                && (manager = pttService.deviceCounter) != null) {
            active = manager.hasAvailableChannelSource();
        } else {
            active = null;
        }
        return active != null ? active.booleanValue() : false;
    }

    /**
     * The order of steps matters. The group is first stored as default callee, cached and set on
     * the call mode, and only then is it posted. An observer reacting to selectedGroupLiveData
     * therefore finds the call mode already updated. postValue may run on any thread; observers
     * get the value later on the main thread.
     */
    public final void onGroupSelected(GroupList.Entry group) {
        Logger2.appendAndLog(new StringBuilder("channelSelected group=").append(group.name).append(" channel="),
                group.channelNumber, "GLVM");
        defaultCallee.setDefaultCallee(group);
        cachedDefaultCallee = group;
        originateCallGroups.selectedGroup = group;
        selectedGroupLiveData.postValue(group);
        ChannelSelected changedChannel = new ChannelSelected(group);
        // A one-shot event, so a recreated observer does not replay an old selection.
        selectedEventLiveData.postValue(changedChannel);
    }

    /**
     * Only the listener teardown is guarded by listening. initJob is cancelled and nulled on every
     * call, so a second call is harmless.
     */
    public final void cleanup() {
        if (listening) {
            Debugger.i("GLVM", "cleanup");
            // Undoes the state = this set in startListening.
            groupFilterUseCase.state = null;
            HashSet jobs = this.jobs;
            for (DisposableHandle handle : (HashSet<DisposableHandle>) jobs) {
                handle.dispose(null);
            }
            jobs.clear();
            listening = false;
        }
        Job job = initJob;
        if (job != null) {
            job.cancel(null);
        }
        initJob = null;
    }

    /**
     * Null list or configuration values are not posted, so existing LiveData values stay. If the
     * service is unbound, any link in the chain is null, or featureKeys is null, neither
     * startListening nor cleanup runs. When called from the constructor, initJob is still null, so
     * cleanup only nulls it, and the constructor launches it right after.
     */
    public final void loadInitialState() {
        GroupList list = groupListUseCase.getGroupList();
        if (list != null) {
            groupListLiveData.postValue(list);
        }
        Configuration configuration = commonUseCase.getConfiguration();
        if (configuration != null) {
            configurationLiveData.postValue(configuration);
        }

        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null) {
                    Configuration cf = pttService.getConfiguration();
                    if (cf != null) {
                        boolean[] featureKeys = cf.featureKeys;
                        if (featureKeys != null) {
                            // featureKeys must have at least 13 entries, or this index throws.
                            boolean hasKey = featureKeys[12];
                            if (hasKey) {
                                startListening();
                            } else {
                                cleanup();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Posts an empty GroupList rather than null, so the switchMap mapper still receives a list.
     */
    @Override
    public final void releaseResources() {
        groupListLiveData.postValue(new GroupList());
        groupEntries.clear();
    }

    /**
     * Listeners are stopped before the list is emptied.
     */
    @Override
    public final void onCleared() {
        cleanup();
        releaseResources();
    }

    /**
     * There are three cases. If the current value has entries, it is reposted unchanged. If it has
     * zero entries, or there is no value, a fresh list is fetched from groupListUseCase. alt is
     * null only in the no-value case. Example: a value with getEntryCount() of 0 takes the middle
     * branch. A fetched null still ends as an empty list in postGroups.
     */
    public final void refreshGroups() {
        String str = "GLVM";
        Debugger.i(str, "refreshGroups");
        GroupList value = (GroupList) groupListLiveData.getValue();
        UnitValue alt;
        if (value != null) {
            if (value.getEntryCount() > 0) {
                postGroups(value);
            } else {
                Debugger.w("COLVM", "refreshGroups empty so getList");
                GroupList groupList = groupListUseCase.getGroupList();
                postGroups(groupList);
            }
            alt = UnitValue.INSTANCE;
        } else {
            alt = null;
        }
        if (alt == null) {
            Debugger.w(str, "refreshGroups getList");
            GroupList list = groupListUseCase.getGroupList();
            postGroups(list);
        }
    }

    /**
     * Does nothing if already listening. Each launched job goes into jobs so that cleanup can
     * dispose it.
     */
    public final void startListening() {
        String str = "GLVM";
        if (!listening) {
            Debugger.i(str, "setup");
            groupFilterUseCase.state = this;
            Job job = AlertUtils.launch(this, null,
                    null, new GroupListViewModel$setup$1(this,
                            null), 3);
            jobs.add(job);
            jobs.add(AlertUtils.launch(this, null,
                    null, new GroupListViewModel$setup$2(this,
                            null), 3));
            listening = true;
        }
    }

    /**
     * Reads the channel selector manager's current entry and channel number for a log line. It
     * selects the entry returned by the last getCurrentEntry call. With no bound service, no
     * manager, or a null entry, it does nothing.
     */
    public final void applyCurrentChannelSelection() {
        String name = null;
        GroupList.Entry entry = null;

        if (ChatServiceConnection.bound) {
            LocalBinder localBinder = ChatServiceConnection.serviceCore;
            if (localBinder != null) {
                PttService pttService = localBinder.service.coreManager;
                if (pttService != null && pttService.deviceCounter != null) {
                    StringBuilder sb = new StringBuilder("applyCurrentCsmSelectedChannel chanNum=")
                            .append(pttService.deviceCounter.getCurrentChannelNumber()).append(" id=");
                    List.Entry idEntry = pttService.deviceCounter.getCurrentEntry();
                    StringBuilder sb2 = sb.append(idEntry != null ? Integer.valueOf(idEntry.id) : null)
                            .append(" name=");
                    GroupList.Entry nameEntry = pttService.deviceCounter.getCurrentEntry();
                    com.bumptech.glide.d_2.u(sb2, nameEntry != null ? nameEntry.name : name, "GLUC");
                    entry = pttService.deviceCounter.getCurrentEntry();
                }
            }
        }
        if (entry != null) {
            onGroupSelected(entry);
        }
    }

    /**
     * A null argument becomes an empty GroupList, with an empty id list. Null slots are skipped in
     * the id list but remain in the posted list. Example: entries [A id 5, null, B id 9] post the
     * ids [5, 9]. A non-null list must have non-null entries.
     */
    public final void postGroups(GroupList groups) {

        List defaultGroups = new GroupList();

        ArrayList arrayList = new ArrayList();
        if (groups != null) {
            List.Entry[] entries = groups.entries;
            for (List.Entry entry : entries) {
                if (entry != null) {
                    arrayList.add(Integer.valueOf(entry.id));
                }
            }
        } else {
            groups = (GroupList) defaultGroups;
        }
        groupListLiveData.postValue(groups);
        entryIdsLiveData.postValue(arrayList);
    }


    public GroupListViewModel(MessagingController grpListUscCase, CoreStateAccessor common,
                              DefaultCalleeUseCase defaultCallee, OrgCallGroupMode originateCallGroups,
                              GroupListModel groupFilterUseCase, ESChatEventListener eschatEventListener,
                              ChannelSelectorEventListener channelSelectorEventListener) {
        super();
        jobs = new HashSet<>();
        groupListUseCase = grpListUscCase;
        commonUseCase = common;
        this.defaultCallee = defaultCallee;
        this.originateCallGroups = originateCallGroups;
        this.groupFilterUseCase = groupFilterUseCase;
        this.eschatEventListener = eschatEventListener;
        this.channelSelectorEventListener = channelSelectorEventListener;
        groupListLiveData = new MutableLiveData();
        // The mapper holds this view model, so it can read the view model's state when mapping.
        LiveData mappedGroupList = Transformations.switchMap(groupListLiveData, new GroupListLiveDataMapper
                (this));
        groupList = mappedGroupList;


        groupEntries = new ArrayList();
        entryIdsLiveData = new MutableLiveData();
        configurationLiveData = new MutableLiveData();
        callLiveData = new MutableLiveData();
        selectedGroupLiveData = new MutableLiveData();
        selectedEventLiveData = new SingleEventLiveData();
        updatesLiveData = new MutableLiveData();
        // Must run after every LiveData and jobs is assigned, because it posts to them and may
        // call startListening.
        loadInitialState();
        // loadInitialState may have set initJob to null through cleanup, but it never launches
        // one, so this check always passes here.
        if (initJob == null) {
            initJob = AlertUtils.launch(this, null, null, new GroupListViewModel$1
                    (this, null), 3);
        }
    }
}
