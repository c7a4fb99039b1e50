/*
 * Injects a MapConfigurationFragment directly as a kb.b_2, with no factory in between. The a
 * method casts the target, sets androidInjector from the component's own injectorMap, and then
 * fills the common fragment fields from AppComponent2 providers in a fixed order.
 */
package app.injection;

import com.milalia.eptt.android.fragment.MapConfigurationFragment;

public final class MapConfigurationFragmentInjector implements kb.b_2 {

    public final AppComponent2 component;

    public MapConfigurationFragmentInjector(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final void a(Object target) {
        MapConfigurationFragment instance = (MapConfigurationFragment) target;

        instance.androidInjector = component.injectorMap();
        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();
        instance.permissionQueueUseCase = component.pttQueueN1.get();
        // viewStateManager and appViewState both read the pttChannelD1 provider.
        instance.viewStateManager = component.pttChannelD1.get();
        instance.commonUseCase = component.userStoreK0.get();
        instance.callManagerUseCase = component.audioZ0.get();
        instance.flagStates = component.flagStates.get();
        instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();

    }
}
