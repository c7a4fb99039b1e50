/*
 * Fills the thirteen injectable fields of a LegalNoticesFragment, the same set that
 * ActFragmentInjector16 fills. androidInjector comes from holder.buildFragmentInjectorMap(), and
 * the remaining twelve come from providers on the component, each read with get() during
 * injection.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesInjector7 implements ContextualBinding22 {
    public final AppComponent2 component;
    public final AppSubcomponent holder;

    public LegalNoticesInjector7(AppComponent2 component, AppSubcomponent holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casting first means a wrong type throws ClassCastException before the holder builds a
        // map or any field changes.
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        // The injector map comes from the AppSubcomponent holder rather than the component, so
        // both constructor arguments are dereferenced here and neither may be null.
        fragment.androidInjector = holder.buildFragmentInjectorMap();
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        // Like appViewState, this reads pttChannelD1, through a separate get() call.
        fragment.viewStateManager = component.pttChannelD1.get();
        fragment.commonUseCase = component.userStoreK0.get();
        fragment.callManagerUseCase = component.audioZ0.get();
        fragment.flagStates = component.flagStates.get();
        fragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
    }
}
