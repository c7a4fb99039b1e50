package app.injection;

import androidx.lifecycle.ViewModelProvider;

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
import ui.tab.OrientationManager;
import datetime.DateTimeFormatHelper;

/**
 * Field injector for DpadMessageListFragment. The injector map comes from
 * ActivityInjectorComponent; other fields come from AppComponent2 providers or from objects built
 * here.
 */
public final class DpadMessageListFragmentInjector7 implements FeatureComponentTen {

	public final ActivityInjectorComponent messageListPresenterProvider;
	public final AppComponent2 appComponent;

	public DpadMessageListFragmentInjector7(AppComponent2 appComponent, ActivityInjectorComponent messageListPresenterProvider) {
		this.appComponent = appComponent;
		this.messageListPresenterProvider = messageListPresenterProvider;
	}

	@Override
	public final void inject(Object pendingCallState) {
		DpadMessageListFragment fragment = (DpadMessageListFragment)pendingCallState;
		fragment.androidInjector = this.messageListPresenterProvider.createInjectorMap();
		fragment.uiTunables = this.appComponent.networkClientG0.get();
		fragment.dialogFactory = this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = this.appComponent.pttRecordF1.get();
		// appViewState and viewStateManager below both come from pttChannelD1.
		fragment.appViewState = this.appComponent.pttChannelD1.get();
		fragment.permissionQueueUseCase = this.appComponent.pttQueueN1.get();
		fragment.viewStateManager = this.appComponent.pttChannelD1.get();
		fragment.commonUseCase = this.appComponent.userStoreK0.get();
		fragment.callManagerUseCase = this.appComponent.audioZ0.get();
		fragment.flagStates = this.appComponent.messageFactoryC3.get();
		fragment.pttViewModelUseCase = this.appComponent.composeFactoryD3.get();
		fragment.refreshPresenceUseCase = this.appComponent.pttCodecG1.get();
		// A new MessageListAdapter is built on every inject call. Its arguments are positional, so
		// the order must match its constructor: accessor, formatter, menu handler, context,
		// ConvThreadUsc, GroupActions, then ContactListUseCase.
		fragment.messageListAdapter = new MessageListAdapter(this.appComponent.userStoreK0.get(), this.appComponent.pttButtonStoreN3.get(), new ContextMenuHandler(this.appComponent.networkClientG0.get()), AppComponent2.applicationContext(this.appComponent), this.appComponent.clock.get(), this.appComponent.pushX0.get(), this.appComponent.networkW0.get());
		ListenerRegistry listenerRegistry = this.appComponent.tlsT0.get();
		// This ContextMenuHandler is a separate instance from the one handed to the adapter above,
		// though both take networkClientG0.
		fragment.menuHandler = new ContextMenuHandler(this.appComponent.networkClientG0.get());
		fragment.dispatcher = this.appComponent.settingsL0.get();
		fragment.messagingManager = (NewMessageIconManager)this.appComponent.pttRecordU1.get();
		fragment.messRepo = this.appComponent.accountSync.get();
		fragment.dpadSoftKeyMng = this.appComponent.dpadRepoU2.get();
		// dpadDevice comes from the static deviceManager helper.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.threadAdapter = (DpadMessageListActions)this.appComponent.zoneStateJ2.get();
		fragment.toolbarController = this.appComponent.dpadStateO2.get();
		fragment.navigation = this.appComponent.pttRecordQ1.get();
	}

}
