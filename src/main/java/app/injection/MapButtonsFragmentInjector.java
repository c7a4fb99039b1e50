package app.injection;

import app.di.android.AndroidInjector;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.fragment.MapButtonsFragment;

/**
 * Copies bindings from the component into a MapButtonsFragment, calling get() once per field on
 * every injection.
 */
public final class MapButtonsFragmentInjector implements AndroidInjector {
	public final AppComponent2 component;
	public MapButtonsFragmentInjector(AppComponent2 component) {
		this.component = component;
	}

	@Override
	public void injectMembers(Object receiver) {
		MapButtonsFragment instance = (MapButtonsFragment) receiver;
		// androidInjector is assigned first, from injectorMap, before any provider is read.
		instance.androidInjector = component.injectorMap();

		PlatformFlags uiTunables = component.networkClient.get();
		instance.uiTunables = uiTunables;
		DialogFactory dialogFactory = component.pttConfig.get();
		instance.dialogFactory = dialogFactory;
		instance.viewModelFactory = component.viewModelMap.get();

		instance.orientationManager = component.userChannel.get();
		instance.appViewState = component.pttChannel.get();
		instance.permissionQueueUseCase = component.userDevice.get();
		// appViewState and viewStateManager both come from pttChannel, through two separate
		// get() calls.
		instance.viewStateManager = component.pttChannel.get();

		instance.commonUseCase = component.userStore.get();
		instance.callManagerUseCase = component.audio.get();
		instance.flagStates = component.flagStatesProvider.get();
		instance.pttViewModelUseCase = component.compose.get();
		instance.refreshPresenceUseCase = component.pttCodec.get();
	}
}
