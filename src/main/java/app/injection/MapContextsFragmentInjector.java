/*
 * Fills thirteen fields of a MapContextsFragment. androidInjector comes from
 * AppComponent2.injectorMap(), and the rest come from get() calls on that component's members.
 */
package app.injection;

import kb.b_2;
import com.milalia.eptt.android.fragment.MapContextsFragment;

public final class MapContextsFragmentInjector implements b_2 {
    public final AppComponent2 component;

    public MapContextsFragmentInjector(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        MapContextsFragment target = (MapContextsFragment) instance;
        // Unlike the holder-based injectors, this one takes the android injector straight from the
        // component itself.
        target.androidInjector = this.component.injectorMap();
        target.uiTunables = this.component.networkClientG0.get();
        target.dialogFactory = this.component.pttRouterK1.get();
        target.viewModelFactory = this.component.viewModelMapW2.get();
        target.orientationManager = this.component.pttRecordF1.get();
        target.appViewState = this.component.pttChannelD1.get();
        target.permissionQueueUseCase = this.component.pttQueueN1.get();
        // viewStateManager and appViewState both read pttChannelD1, each through its own get()
        // call.
        target.viewStateManager = this.component.pttChannelD1.get();
        // The twelve assignments from uiTunables onward match the first twelve in
        // ChannelListFragmentInjectorB2, source for source.
        target.commonUseCase = this.component.userStoreK0.get();
        target.callManagerUseCase = this.component.audioZ0.get();
        target.flagStates = this.component.flagStates.get();
        target.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
    }
}
