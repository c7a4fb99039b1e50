/*
 * Fills a PermissionFragment in one inject call. The androidInjector map comes from a
 * PttActivityInjector, and every other field comes from an appComponent provider. The base screen
 * fields are written first, then navigator and the permission fields. appViewState and
 * viewStateManager each take a separate pttChannelD1.get() call.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding27;
import app.permission.PermissionController;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.PermissionFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PermissionFragmentInjector2 implements ContextualBinding27 {

	/**
	 * Used only for the androidInjector map, through createInjectorMap().
	 */
	public final PttActivityInjector presenterProvider;
	public final AppComponent2 appComponent;

	/**
	 * Only stores both references; providers are read inside inject.
	 */
	public PermissionFragmentInjector2(AppComponent2 appComponent, PttActivityInjector presenterProvider) {
		this.appComponent = appComponent;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public final void inject(Object commonUseCase) {
		// Other target types throw ClassCastException here, before any field is written.
		PermissionFragment fragment = (PermissionFragment)commonUseCase;
		fragment.androidInjector = this.presenterProvider.createInjectorMap();
		fragment.uiTunables = (PlatformFlags)this.appComponent.networkClientG0.get();
		fragment.dialogFactory = (DialogFactory)this.appComponent.pttRouterK1.get();
		fragment.viewModelFactory = (ViewModelProvider.Factory)this.appComponent.viewModelMapW2.get();
		fragment.orientationManager = (OrientationManager)this.appComponent.pttRecordF1.get();
		fragment.appViewState = (AppViewStateManager)this.appComponent.pttChannelD1.get();
		fragment.navigator = (ESChatNavigation)this.appComponent.eschatNavigation.get();
		fragment.permissionQueueUseCase = (PermissionQueueUseCase)this.appComponent.pttQueueN1.get();
		// permissionFactory takes a PermissionController from permissionController.
		fragment.permissionFactory = (PermissionController)this.appComponent.permissionController.get();
		fragment.viewStateManager = (AppViewStateManager)this.appComponent.pttChannelD1.get();
	}

}
