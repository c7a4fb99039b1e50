/*
 * Factory that assembles a DpadPttActivityViewModel from eighteen injected providers. The
 * constructor only stores the providers; nothing is resolved until get(), so a missing or failing
 * dependency surfaces there rather than at construction. Arguments keep their position from
 * constructor to view model: the nth provider passed in supplies the nth view model constructor
 * argument.
 */
package dpad.events;

import app.inject.Provider;

import app.config.ConfigManager;
import app.dpad.ScreenNavigator;
import app.state.ConfigHolder;
import app.state.CoreStateAccessor;
import app.state.NetworkUseCase;
import util.state.SequenceState;
import presence.GroupMemberUseCase;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.DpadPttActivityViewModel;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.FatalCrashUseCase;
import com.milalia.eptt.android.domain.channels.ChannelHelper;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.intents.IntentEventListener;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;

/**
 * Builds a new DpadPttActivityViewModel on every get(); nothing is cached here.
 */
public final class DpadViewModelProvider implements app.inject.Provider {
    /**
     * What each provider must return is set by its cast in get(), not by the field name. For
     * example, callListeners must yield an ESChatEventListener and callController a
     * FatalCrashUseCase.
     */
    public final app.inject.Provider callController;
    public final app.inject.Provider callListeners;
    public final app.inject.Provider channelSelector;
    public final app.inject.Provider channelsRepository;
    public final app.inject.Provider configRepository;
    public final app.inject.Provider dataStore;
    public final app.inject.Provider dialogManager;
    public final app.inject.Provider emergencyController;
    public final app.inject.Provider groupsRepository;
    public final app.inject.Provider accountRepository;
    public final app.inject.Provider intentManager;
    public final app.inject.Provider navigator;
    public final app.inject.Provider presenceTracker;
    public final app.inject.Provider sdkEventListeners;
    public final app.inject.Provider sdkListeners;
    public final app.inject.Provider sessionController;
    public final app.inject.Provider settingsStore;
    public final app.inject.Provider toolbarController;

    /**
     * Providers are stored without null checks; a null one fails only when get() calls it. Order
     * matters: swapping two arguments still compiles, since all share the Provider type, but
     * breaks the casts in get().
     */
    public DpadViewModelProvider(app.inject.Provider provider, app.inject.Provider provider2, app.inject.Provider provider3, app.inject.Provider provider4, app.inject.Provider provider5, app.inject.Provider provider6, app.inject.Provider provider7, app.inject.Provider provider8, app.inject.Provider provider9, app.inject.Provider provider10, app.inject.Provider provider11, app.inject.Provider provider12, app.inject.Provider provider13, app.inject.Provider provider14, app.inject.Provider provider15, app.inject.Provider provider16, app.inject.Provider provider17, app.inject.Provider provider18) {
        this.navigator = provider;
        this.callListeners = provider2;
        this.sdkEventListeners = provider3;
        this.intentManager = provider4;
        this.configRepository = provider5;
        this.dataStore = provider6;
        this.sdkListeners = provider7;
        this.sessionController = provider8;
        this.dialogManager = provider9;
        this.settingsStore = provider10;
        this.toolbarController = provider11;
        this.accountRepository = provider12;
        this.channelsRepository = provider13;
        this.presenceTracker = provider14;
        this.groupsRepository = provider15;
        this.callController = provider16;
        this.emergencyController = provider17;
        this.channelSelector = provider18;
    }

    @Override // app.inject.Provider
    public final Object get() {
        // Each call resolves all eighteen providers in view model argument order and builds a new
        // view model. A provider that returns an object of the wrong type throws
        // ClassCastException at its cast. Whether dependencies are shared across view models
        // depends on the providers, not on this class.
        return new DpadPttActivityViewModel((ESChatNavigation) this.navigator.get(), (ESChatEventListener) this.callListeners.get(),
                (CallManagerEventListener) this.sdkEventListeners.get(), (IntentEventListener) this.intentManager.get(), (ConfigHolder) this.configRepository.get(),
                (ConfigManager) this.dataStore.get(), (CallEventListener) this.sdkListeners.get(), (CoreStateAccessor) this.sessionController.get(),
                (DialogFactory) this.dialogManager.get(), (ScreenNavigator) this.settingsStore.get(), (ESChatToolbarController) this.toolbarController.get(),
                (NetworkUseCase) this.accountRepository.get(), (ChannelListUseCase) this.channelsRepository.get(), (SequenceState) this.presenceTracker.get(),
                (GroupMemberUseCase) this.groupsRepository.get(), (FatalCrashUseCase) this.callController.get(), (EmergencyUseCase) this.emergencyController.get(),
                (ChannelHelper) this.channelSelector.get());
    }
}
