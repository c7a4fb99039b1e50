/*
 * Member injector for EmailSupportFragment. inject casts the target and fills its public fields.
 * androidInjector comes from the PttActivityInjector's createInjectorMap, and every other field
 * comes from a get() call on a provider held by the stored AppComponent2. Each field makes its own
 * get() call, so whether two fields share one instance depends on the provider behind them.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjectorA implements ContextualBinding20 {
    public final AppComponent2 component;
    public final PttActivityInjector module;

    public EmailSupportFragmentInjectorA(AppComponent2 appComponent2, PttActivityInjector pttActivityInjector) {
        this.component = appComponent2;
        this.module = pttActivityInjector;
    }

    @Override
    public final void inject(Object obj) {
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) obj;
        AppComponent2 appComponent = this.component;
        // The injector map comes from the module, not the component, so this is the only field
        // built from the second constructor argument.
        emailSupportFragment.androidInjector = this.module.createInjectorMap();
        emailSupportFragment.uiTunables = appComponent.networkClientG0.get();
        emailSupportFragment.dialogFactory = appComponent.pttRouterK1.get();
        emailSupportFragment.viewModelFactory = appComponent.viewModelMapW2.get();
        emailSupportFragment.orientationManager = appComponent.pttRecordF1.get();
        emailSupportFragment.appViewState = appComponent.pttChannelD1.get();
        emailSupportFragment.permissionQueueUseCase = appComponent.pttQueueN1.get();
        // viewStateManager reads the same pttChannelD1 provider as appViewState above, in a
        // separate get() call.
        emailSupportFragment.viewStateManager = appComponent.pttChannelD1.get();
        emailSupportFragment.commonUseCase = appComponent.userStoreK0.get();
        emailSupportFragment.callManagerUseCase = appComponent.audioZ0.get();
        emailSupportFragment.flagStates = appComponent.flagStates.get();
        emailSupportFragment.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
        emailSupportFragment.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
        emailSupportFragment.navigation = appComponent.eschatNavigation.get();
    }
}
