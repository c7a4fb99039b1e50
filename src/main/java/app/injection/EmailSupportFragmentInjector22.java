/*
 * Injects an EmailSupportFragment. The a method casts the target and takes androidInjector from
 * the AppComponent provider's createRegistry. It then reads each remaining field from an
 * AppComponent2 provider, ending with navigation.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportFragmentInjector22 implements ContextualBinding20 {

    public final AppComponent2 component;
    public final AppComponent provider;

    public EmailSupportFragmentInjector22(AppComponent2 component, AppComponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        EmailSupportFragment instance = (EmailSupportFragment) target;


        instance.androidInjector = this.provider.createRegistry();
        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();
        instance.permissionQueueUseCase = component.pttQueueN1.get();
        // viewStateManager reads the same pttChannelD1 provider that appViewState read two
        // assignments earlier.
        instance.viewStateManager = component.pttChannelD1.get();
        instance.commonUseCase = component.userStoreK0.get();
        instance.callManagerUseCase = component.audioZ0.get();
        instance.flagStates = component.flagStates.get();
        instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // navigation is the only field set here that MapConfigurationFragmentInjector does not
        // also fill; the rest match that injector's set one for one.
        instance.navigation = component.eschatNavigation.get();

    }
}
