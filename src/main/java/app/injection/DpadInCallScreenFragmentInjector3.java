/*
 * Fills a DpadInCallScreenFragment in one inject call. The androidInjector map comes from
 * presenterProvider; every other field comes from appComponent providers or from the static
 * deviceManager helper. Fields that share a provider still get one get() call each, so whether
 * they hold the same object depends on that provider. The constructor only stores the two
 * references.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentNine;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.optionmenus.CallViewOptionsMenu;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

public final class DpadInCallScreenFragmentInjector3 implements FeatureComponentNine {

	/**
	 * Used only for the androidInjector map.
	 */
	public final AppSubcomponent presenterProvider;
	public final AppComponent2 appComponent;

	/**
	 * Takes appComponent first and the subcomponent second, and stores both unchanged.
	 */
	public DpadInCallScreenFragmentInjector3(AppComponent2 appComponent, AppSubcomponent presenterProvider) {
		this.appComponent = appComponent;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public final void inject(Object target) {
		// Other target types throw ClassCastException here, before any field is written.
		DpadInCallScreenFragment fragment = (DpadInCallScreenFragment)target;
		fragment.androidInjector = this.presenterProvider.buildFragmentInjectorMap();
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		// callConfig and callRepository below are both filled from userStoreK0.
		fragment.callConfig = (CoreStateAccessor)this.appComponent.userStoreK0.get();
		// optionMenuController is a CallViewOptionsMenu from callViewOptionsMenu.
		fragment.optionMenuController = (CallViewOptionsMenu)this.appComponent.callViewOptionsMenu.get();
		// navigator, navigation and navigationRouter are all read from eschatNavigation.
		fragment.navigator = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		// dpadDevice uses the static deviceManager helper instead of a provider field.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.dpadSoftKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		fragment.navigation = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		fragment.toolBarCtrl = (ESChatToolbarController)this.appComponent.toolbarController.get();
		fragment.screenActions = (ScreenActionsController)this.appComponent.screenActionsController.get();
		fragment.navigationRouter = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		fragment.callRepository = (CoreStateAccessor)this.appComponent.userStoreK0.get();
	}

}
