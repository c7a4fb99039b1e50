/*
 * Fills a DpadPermissionFragment in one inject call using appComponent alone, including the
 * androidInjector map from injectorMap(). The base screen fields come first, then navigator and
 * the permission fields, then the dpadDevice, soft key, toolbar and screen action fields.
 * appViewState and viewStateManager each get their own pttChannelD1.get() call.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentEleven;
import app.permission.PermissionController;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

public final class DpadPermissionFragmentInjector7 implements FeatureComponentEleven {

	/**
	 * The only dependency; every field value is read from it inside inject.
	 */
	public final AppComponent2 appComponent;

	public DpadPermissionFragmentInjector7(AppComponent2 appComponent) {
		this.appComponent = appComponent;
	}

	@Override
	public final void inject(Object commonUseCase) {
		// Other target types throw ClassCastException here, before any field is written.
		DpadPermissionFragment fragment = (DpadPermissionFragment)commonUseCase;
		fragment.androidInjector = this.appComponent.injectorMap();
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.navigator = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		fragment.permissionQueueUseCase = (PermissionQueueUseCase)this.appComponent.pttQueueN1.get();
		// permissionFactory holds the PermissionController from the permissionController provider.
		fragment.permissionFactory = (PermissionController)this.appComponent.permissionController.get();
		fragment.viewStateManager = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		// dpadDevice is the only value that comes from a static helper rather than a provider.
		fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
		fragment.dpadSoftKeyMng = (SoftKeyManager)this.appComponent.softKeyManager.get();
		fragment.toolBarCtrl = (ESChatToolbarController)this.appComponent.toolbarController.get();
		fragment.screenActions = (ScreenActionsController)this.appComponent.screenActionsController.get();
	}

}
