/*
 * Fills the dependency fields of an ActFragment. The Android injector comes from the
 * AppSubcomponent's fragment injector map, and every other field comes from a provider held on the
 * shared AppComponent2. Callers reach this only through injectMembers, which receives an untyped
 * Object and casts it first.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector12 implements ContextualBinding17 {

    public final AppComponent2 component;
    public final AppSubcomponent builder;

    public ActFragmentInjector12(
            AppComponent2 component,
            AppSubcomponent builder) {
        this.component = component;
        this.builder = builder;
    }

    private ActFragment injectActFragment(ActFragment instance) {
        // This is filled first, from the subcomponent rather than from the app component, by a
        // direct call instead of a provider lookup.
        instance.androidInjector = builder.buildFragmentInjectorMap();
        AppComponent2 appComponent = component;
        instance.uiTunables = appComponent.networkClientG0.get();
        instance.dialogFactory = appComponent.pttRouterK1.get();
        instance.viewModelFactory = appComponent.viewModelMapW2.get();
        instance.orientationManager = appComponent.pttRecordF1.get();
        // appViewState and viewStateManager are both filled from pttChannelD1, each through its
        // own get() call.
        instance.appViewState = appComponent.pttChannelD1.get();
        instance.permissionQueueUseCase = appComponent.pttQueueN1.get();
        instance.viewStateManager = appComponent.pttChannelD1.get();
        instance.commonUseCase = appComponent.userStoreK0.get();
        instance.callManagerUseCase = appComponent.audioZ0.get();
        instance.flagStates = appComponent.flagStates.get();
        instance.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
        return instance;
    }

    /**
     * Passing anything other than an ActFragment fails with ClassCastException before any field is
     * written; the fragment returned by the private method is not used here.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActFragment((ActFragment) instance);
    }
}
