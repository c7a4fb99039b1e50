/*
 * Fills the thirteen injectable fields of an ActFragment. androidInjector comes from
 * viewModelHolder.createInjectorMap(), and the other twelve come from the component's providers,
 * each read with get() at injection time.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector16 implements ContextualBinding17 {
    public final AppComponent2 component;
    public final PttActivityInjector viewModelHolder;

    public ActFragmentInjector16(AppComponent2 component, PttActivityInjector viewModelHolder) {
        this.component = component;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast comes first, so an object of another type throws ClassCastException before any
        // field is assigned.
        ActFragment actFragment = (ActFragment) instance;
        actFragment.androidInjector = viewModelHolder.createInjectorMap();
        actFragment.uiTunables = component.networkClientG0.get();
        actFragment.dialogFactory = component.pttRouterK1.get();
        actFragment.viewModelFactory = component.viewModelMapW2.get();
        actFragment.orientationManager = component.pttRecordF1.get();
        actFragment.appViewState = component.pttChannelD1.get();
        actFragment.permissionQueueUseCase = component.pttQueueN1.get();
        // Reads the same pttChannelD1 provider as appViewState, through its own get() call.
        actFragment.viewStateManager = component.pttChannelD1.get();
        actFragment.commonUseCase = component.userStoreK0.get();
        actFragment.callManagerUseCase = component.audioZ0.get();
        actFragment.flagStates = component.flagStates.get();
        actFragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        actFragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
    }
}
