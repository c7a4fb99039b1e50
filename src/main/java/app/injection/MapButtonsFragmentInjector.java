/*
 * Fills the fields of a MapButtonsFragment from one shared component that it keeps for its whole
 * life. The Android injector map comes from component.injectorMap(), and each other field from a
 * get() on one of the component's providers, one call per field.
 */
package app.injection;

import kb.b_2;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.MapButtonsFragment;

public final class MapButtonsFragmentInjector implements b_2 {
	public final AppComponent2 component;
	public MapButtonsFragmentInjector(AppComponent2 component) {
		this.component = component;
	}

	@Override
	public void injectMembers(Object receiver) {
		// Any receiver other than a MapButtonsFragment fails this cast with ClassCastException
		// before any field is set; null passes it and then fails on the first field write with
		// NullPointerException.
		MapButtonsFragment instance = (MapButtonsFragment) receiver;
		// Unlike AboutFragmentInjector9, this takes the injector map from the component itself,
		// not from an activity-level provider.
		instance.androidInjector = component.injectorMap();

		PlatformFlags uiTunables = component.networkClientG0.get();
		instance.uiTunables = uiTunables;
		DialogFactory dialogFactory = component.pttRouterK1.get();
		instance.dialogFactory = dialogFactory;
		instance.viewModelFactory = component.viewModelMapW2.get();

		instance.orientationManager = component.pttRecordF1.get();
		instance.appViewState = component.pttChannelD1.get();
		instance.permissionQueueUseCase = component.pttQueueN1.get();
		// appViewState and viewStateManager both come from pttChannel, through two separate
		// get() calls.
		instance.viewStateManager = component.pttChannelD1.get();

		// The remaining five fields each come from a separate provider on the same component, with
		// no dependence on the order of these reads.
		instance.commonUseCase = component.userStoreK0.get();
		instance.callManagerUseCase = component.audioZ0.get();
		instance.flagStates = component.flagStates.get();
		instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
		instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
	}
}
