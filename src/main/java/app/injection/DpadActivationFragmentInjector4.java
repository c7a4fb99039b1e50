/*
 * Fills a DpadActivationFragment in one inject call. The androidInjector map comes from
 * presenterProvider; every other field comes from a provider on appComponent or, for dpadDevice,
 * from the static deviceManager helper. Several fields share one provider through separate get()
 * calls, such as appViewState and viewStateManager on pttChannelD1. Both component references are
 * final and set by the constructor, so inject can be called again and simply writes each field
 * anew.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentTwo;
import app.config.MetaDataReader;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.NetworkUseCase;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

public final class DpadActivationFragmentInjector4 implements FeatureComponentTwo {

	/**
	 * Used only to build the androidInjector map.
	 */
	public final AppSubcomponent presenterProvider;
	public final AppComponent2 appComponent;

	/**
	 * Only stores the references; providers are read later, inside inject.
	 */
	public DpadActivationFragmentInjector4(AppComponent2 appComponent, AppSubcomponent presenterProvider) {
		this.appComponent = appComponent;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public final void inject(Object pendingCallState) {
		// The cast throws ClassCastException for any other target type before any field is
		// written.
		DpadActivationFragment fragment = (DpadActivationFragment)pendingCallState;
		fragment.androidInjector = this.presenterProvider.buildFragmentInjectorMap();
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.permissionQueueUseCase = (PermissionQueueUseCase)this.appComponent.pttQueueN1.get();
		// Same pttChannelD1 provider as appViewState above, read with a second get() call.
		fragment.viewStateManager = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		// commonUseCase is filled from userStoreK0 twice (the d-pad screen's own field was merged into the base's).
		fragment.commonUseCase = (CoreStateAccessor)this.appComponent.userStoreK0.get();
		// callManagerUseCase is a CallManager taken from the audioZ0 provider.
		fragment.callManagerUseCase = (CallManager)this.appComponent.audioZ0.get();
		fragment.flagStates = (FlagStates)this.appComponent.flagStates.get();
		fragment.pttViewModelUseCase = (PttViewModelUseCase)this.appComponent.pttViewModelUseCase.get();
		fragment.refreshPresenceUseCase = (RefreshPresenceUseCase)this.appComponent.refreshPresenceUseCase.get();
		fragment.metaData = (MetaDataReader)this.appComponent.metaDataReader.get();
		ESChatNavigation navigation = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		ESChatEventListener eventListener = (ESChatEventListener)this.appComponent.eschatEventListener.get();
		fragment.networkUseCase = (NetworkUseCase)this.appComponent.networkUseCase.get();
		// dpadDevice is the one field set through a static AppComponent2 helper instead of a
		// provider.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.softKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		fragment.toolbarController = (ESChatToolbarController)this.appComponent.toolbarController.get();
		// Runs last, so the value from this get() is the one left in commonUseCase after inject
		// returns.
		fragment.commonUseCase = (CoreStateAccessor)this.appComponent.userStoreK0.get();
	}

}
