/*
 * Fills a DpadMessageListFragment in one inject call. The androidInjector map comes from
 * messageListPresenterProvider; the other fields come from appComponent providers, from static
 * helpers, or from objects built here with new. messageListAdapter and menuHandler are constructed
 * in place, and each gets its own ContextMenuHandler built from a networkClientG0 value, so the
 * adapter's handler and fragment.menuHandler are two separate objects. The constructor only stores
 * the two references.
 */
package app.injection;

import app.channellist.MessageListAdapter;
import app.component.FeatureComponentTen;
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

public final class DpadMessageListFragmentInjector7 implements FeatureComponentTen {

	/**
	 * Source of the androidInjector map, through createInjectorMap().
	 */
	public final ActivityInjectorComponent messageListPresenterProvider;
	public final AppComponent2 appComponent;

	public DpadMessageListFragmentInjector7(AppComponent2 appComponent, ActivityInjectorComponent messageListPresenterProvider) {
		this.appComponent = appComponent;
		this.messageListPresenterProvider = messageListPresenterProvider;
	}

	@Override
	public final void inject(Object pendingCallState) {
		// Other target types throw ClassCastException here, before any field is written.
		DpadMessageListFragment fragment = (DpadMessageListFragment)pendingCallState;
		fragment.androidInjector = this.messageListPresenterProvider.createInjectorMap();
		// These four lines assign without casts, so these providers' get() results already match
		// the field types.
		fragment.uiTunables = this.appComponent.networkClientG0.get();
		fragment.dialogFactory = this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.permissionQueueUseCase = (PermissionQueueUseCase)this.appComponent.pttQueueN1.get();
		// Second pttChannelD1.get() call; appViewState above came from the first.
		fragment.viewStateManager = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.commonUseCase = (CoreStateAccessor)this.appComponent.userStoreK0.get();
		fragment.callManagerUseCase = (CallManager)this.appComponent.audioZ0.get();
		fragment.flagStates = (FlagStates)this.appComponent.flagStates.get();
		fragment.pttViewModelUseCase = (PttViewModelUseCase)this.appComponent.pttViewModelUseCase.get();
		fragment.refreshPresenceUseCase = (RefreshPresenceUseCase)this.appComponent.refreshPresenceUseCase.get();
		// Adapter arguments in order: userStoreK0, the date-time helper, a new ContextMenuHandler,
		// the application context from a static helper, the clock provider's value as a
		// ConvThreadUsc, pushX0 and contactListUseCase.
		fragment.messageListAdapter = new MessageListAdapter((CoreStateAccessor)this.appComponent.userStoreK0.get(), (DateTimeFormatHelper)this.appComponent.dateTimeFormatHelper.get(), new ContextMenuHandler((PlatformFlags)this.appComponent.networkClientG0.get()), AppComponent2.applicationContext(this.appComponent), (ConvThreadUsc)this.appComponent.clock.get(), (GroupActions)this.appComponent.pushX0.get(), (ContactListUseCase)this.appComponent.contactListUseCase.get());
		ListenerRegistry listenerRegistry = (ListenerRegistry)this.appComponent.listenerRegistry.get();
		// A new ContextMenuHandler, separate from the one handed to the adapter above.
		fragment.menuHandler = new ContextMenuHandler((PlatformFlags)this.appComponent.networkClientG0.get());
		fragment.dispatcher = (Dispatcher)this.appComponent.appDispatcher.get();
		fragment.messagingManager = (NewMessageIconManager)this.appComponent.newMessageIconManager.get();
		// messRepo is the accountSync provider's value, cast to MessageRepository.
		fragment.messRepo = (MessageRepository)this.appComponent.accountSync.get();
		fragment.dpadSoftKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		// dpadDevice comes from the static deviceManager helper.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		// threadAdapter holds the DpadMessageListActions value from its own provider.
		fragment.threadAdapter = (DpadMessageListActions)this.appComponent.dpadMessageListActions.get();
		fragment.toolbarController = (ESChatToolbarController)this.appComponent.toolbarController.get();
		fragment.navigation = (ESChatNavigation)this.appComponent.eschatNavigation.get();
	}

}
