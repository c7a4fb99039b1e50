package app.injection;

import com.milalia.eptt.android.fragment.MapConfigurationFragment;

/**
 * Member-injector that copies bindings from the app component into a MapConfigurationFragment.
 */
public final class MapConfigurationFragmentInjector implements kb.b_2 {

    public final AppComponent2 component;

    public MapConfigurationFragmentInjector(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final void a(Object target) {
        MapConfigurationFragment instance = (MapConfigurationFragment) target;

        // The android injector comes from the app component itself, not from a sub-component
        // provider.
        instance.androidInjector = component.injectorMap();
        instance.uiTunables = component.networkClient.get();
        instance.dialogFactory = component.dialogFactory.get();
        instance.viewModelFactory = component.viewModelMap.get();
        instance.orientationManager = component.userChannel.get();
        instance.appViewState = component.pttChannel.get();
        instance.permissionQueueUseCase = component.userDevice.get();
        // Filled from the same provider as appViewState, through a separate get() call.
        instance.viewStateManager = component.pttChannel.get();
        instance.commonUseCase = component.userStore.get();
        instance.callManagerUseCase = component.audio.get();
        instance.flagStates = component.flagStatesProvider.get();
        instance.pttViewModelUseCase = component.compose.get();
        instance.refreshPresenceUseCase = component.pttCodec.get();

    }
}
