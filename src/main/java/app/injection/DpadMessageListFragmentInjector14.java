package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentTen;
import app.channellist.MessageListAdapter;
import app.dispatch.Dispatcher;
import app.messaging3.MessageRepository;
import app.state.CallManager;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.GroupActions;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.managers.NewMessageIconManager;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import datetime.DateTimeFormatHelper;
import ui.tab.OrientationManager;

/**
 * Fills a DpadMessageListFragment's fields from the app component and subcomponent, with one
 * provider lookup for each field.
 */
public final class DpadMessageListFragmentInjector14 implements FeatureComponentTen {
    public final AppComponent2 component;
    public final AppSubcomponent provider;

    public DpadMessageListFragmentInjector14(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.provider = appSubcomponent;
    }

    @Override
    public final void a(Object instance) {
        // Any other argument type throws ClassCastException here, before any field is assigned; a
        // null argument fails on the first assignment.
        DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) instance;
        // Fields are set in the order shown; if a lookup or cast fails midway, earlier fields stay
        // set and later ones stay unset.
        dpadMessageListFragment.androidInjector = this.provider.buildFragmentInjectorMap();
        dpadMessageListFragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        dpadMessageListFragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        dpadMessageListFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        dpadMessageListFragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        dpadMessageListFragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        dpadMessageListFragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        // Comes from the same provider as appViewState, so both fields hold whatever pttChannelD1
        // yields on each call.
        dpadMessageListFragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        dpadMessageListFragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        dpadMessageListFragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        dpadMessageListFragment.flagStates = (FlagStates) this.component.flagStates.get();
        dpadMessageListFragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        dpadMessageListFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
        // The adapter gets its own ContextMenuHandler; the one assigned to menuHandler below is a
        // separate instance, though both are built from networkClientG0.
        dpadMessageListFragment.messageListAdapter = new MessageListAdapter((CoreStateAccessor) this.component.userStoreK0.get(), (DateTimeFormatHelper) this.component.dateTimeFormatHelper.get(), new ContextMenuHandler((PlatformFlags) this.component.networkClientG0.get()), AppComponent2.applicationContext(this.component), (ConvThreadUsc) this.component.clock.get(), (GroupActions) this.component.pushX0.get(), (ContactListUseCase) this.component.contactListUseCase.get());
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.component.listenerRegistry.get();
        dpadMessageListFragment.menuHandler = new ContextMenuHandler((PlatformFlags) this.component.networkClientG0.get());
        dpadMessageListFragment.dispatcher = (Dispatcher) this.component.appDispatcher.get();
        dpadMessageListFragment.messagingManager = (NewMessageIconManager) this.component.newMessageIconManager.get();
        dpadMessageListFragment.messRepo = (MessageRepository) this.component.accountSync.get();
        dpadMessageListFragment.dpadSoftKeyMng = (SoftKeyManager) this.component.softKeyManager.get();
        // Taken from a static helper on AppComponent2 that receives this component, not from a
        // provider field.
        dpadMessageListFragment.dpadDevice = AppComponent2.deviceManager(this.component);
        dpadMessageListFragment.threadAdapter = (DpadMessageListActions) this.component.dpadMessageListActions.get();
        dpadMessageListFragment.toolbarController = (ESChatToolbarController) this.component.toolbarController.get();
        dpadMessageListFragment.navigation = (ESChatNavigation) this.component.eschatNavigation.get();
    }
}
