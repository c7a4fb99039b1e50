/*
 * Fills a ViewImageFragment's fields. The android injector comes from the activity injector
 * component's createInjectorMap, and each other field is read from a provider on the app
 * component, once per field on every call. Both components are stored by the constructor and
 * dereferenced during injection, so neither may be null.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector10 implements ContextualBinding6 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent fragmentModule;

    public ViewImageFragmentInjector10(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent;
        this.fragmentModule = activityInjectorComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any type other than ViewImageFragment throws ClassCastException here, before any field
        // is assigned.
        ViewImageFragment viewImageFragment = (ViewImageFragment) instance;
        // createInjectorMap is called afresh on each injection rather than reused from an earlier
        // call.
        viewImageFragment.androidInjector = this.fragmentModule.createInjectorMap();
        viewImageFragment.uiTunables = this.component.networkClientG0.get();
        viewImageFragment.dialogFactory = this.component.pttRouterK1.get();
        viewImageFragment.viewModelFactory = this.component.viewModelMapW2.get();
        viewImageFragment.orientationManager = this.component.pttRecordF1.get();
        viewImageFragment.appViewState = this.component.pttChannelD1.get();
        viewImageFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        // This reads the same pttChannelD1 provider as appViewState two lines up; whether both
        // fields hold one object depends on that provider.
        viewImageFragment.viewStateManager = this.component.pttChannelD1.get();
        viewImageFragment.commonUseCase = this.component.userStoreK0.get();
        viewImageFragment.callManagerUseCase = this.component.audioZ0.get();
        viewImageFragment.flagStates = this.component.flagStates.get();
        viewImageFragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        viewImageFragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // This reads viewModelMapW2 again, as viewModelFactory did above; the two fields get
        // separately obtained values from one provider.
        viewImageFragment.eschatFactory = this.component.viewModelMapW2.get();
        viewImageFragment.imageUtil = this.component.imageUtil.get();
    }
}
