/*
 * Populates a DpadMessageListFragment: method a casts the instance, takes its android injector
 * from the AppSubcomponent, and fills every remaining field from the AppComponent2 providers or
 * from objects built from them. Both collaborators are fixed at construction and reused on each
 * call, so one injector can serve many fragments. The shared base fields come first, then the
 * message-list specific ones.
 */
package app.injection;

import app.component.FeatureComponentTen;
import app.channellist.MessageListAdapter;
import app.state.ListenerRegistry;

import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.managers.NewMessageIconManager;

public final class DpadMessageListFragmentInjector14 implements FeatureComponentTen {
    public final AppComponent2 component;
    public final AppSubcomponent provider;

    public DpadMessageListFragmentInjector14(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.provider = appSubcomponent;
    }

    @Override
    public final void a(Object instance) {
        // Any type other than DpadMessageListFragment fails here with ClassCastException, before
        // any field is written.
        DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) instance;
        dpadMessageListFragment.androidInjector = this.provider.buildFragmentInjectorMap();
        dpadMessageListFragment.uiTunables = this.component.networkClientG0.get();
        dpadMessageListFragment.dialogFactory = this.component.pttRouterK1.get();
        dpadMessageListFragment.viewModelFactory = this.component.viewModelMapW2.get();
        dpadMessageListFragment.orientationManager = this.component.pttRecordF1.get();
        dpadMessageListFragment.appViewState = this.component.pttChannelD1.get();
        dpadMessageListFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        // Same pttChannelD1 provider as appViewState; whether both fields share one object depends
        // on that provider.
        dpadMessageListFragment.viewStateManager = this.component.pttChannelD1.get();
        dpadMessageListFragment.commonUseCase = this.component.userStoreK0.get();
        dpadMessageListFragment.callManagerUseCase = this.component.audioZ0.get();
        dpadMessageListFragment.flagStates = this.component.flagStates.get();
        dpadMessageListFragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        dpadMessageListFragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // The adapter is created here rather than taken from a provider, so each injected fragment
        // gets its own adapter and its own ContextMenuHandler, both built over the current
        // provider values.
        dpadMessageListFragment.messageListAdapter = new MessageListAdapter(this.component.userStoreK0.get(), this.component.dateTimeFormatHelper.get(), new ContextMenuHandler(this.component.networkClientG0.get()), AppComponent2.applicationContext(this.component), this.component.clock.get(), this.component.pushX0.get(), this.component.contactListUseCase.get());
        ListenerRegistry listenerRegistry = this.component.listenerRegistry.get();
        // A second new ContextMenuHandler, distinct from the one inside the adapter even though
        // both wrap networkClientG0.
        dpadMessageListFragment.menuHandler = new ContextMenuHandler(this.component.networkClientG0.get());
        dpadMessageListFragment.dispatcher = this.component.appDispatcher.get();
        // Provider values are cast to the field types, so a provider yielding another type raises
        // ClassCastException partway through, leaving the earlier fields already set.
        dpadMessageListFragment.messagingManager = (NewMessageIconManager) this.component.newMessageIconManager.get();
        dpadMessageListFragment.messRepo = this.component.accountSync.get();
        dpadMessageListFragment.dpadSoftKeyMng = this.component.softKeyManager.get();
        dpadMessageListFragment.dpadDevice = AppComponent2.deviceManager(this.component);
        dpadMessageListFragment.threadAdapter = (DpadMessageListActions) this.component.dpadMessageListActions.get();
        dpadMessageListFragment.toolbarController = this.component.toolbarController.get();
        dpadMessageListFragment.navigation = this.component.eschatNavigation.get();
    }
}
