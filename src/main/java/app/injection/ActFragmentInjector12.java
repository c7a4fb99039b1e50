package app.injection;

import app.injectors.ActFragmentMembersInjector;
import com.milalia.eptt.android.fragment.ActFragment;

/**
 * Members injector for ActFragment. It fills the shared fragment fields and returns the same
 * instance.
 */
public final class ActFragmentInjector12 implements ActFragmentMembersInjector {

    public final AppComponent component;
    public final AppSubcomponent builder;

    public ActFragmentInjector12(
            AppComponent component,
            AppSubcomponent builder) {
        this.component = component;
        this.builder = builder;
    }

    private ActFragment injectActFragment(ActFragment instance) {
        // androidInjector is the only field taken from the subcomponent; every other field comes
        // from the app component.
        instance.androidInjector = builder.buildFragmentInjectorMap();
        AppComponent appComponent = component;
        instance.uiTunables = appComponent.platformFlagsProvider.get();
        instance.dialogFactory = appComponent.dialogFactoryProvider.get();
        instance.viewModelFactory = appComponent.viewModelFactoryProvider.get();
        instance.orientationManager = appComponent.orientationManagerProvider.get();
        // appViewState and viewStateManager are filled by two separate get() calls on one
        // provider.
        instance.appViewState = appComponent.appViewStateManagerProvider.get();
        instance.permissionQueueUseCase = appComponent.permissionQueueUseCaseProvider.get();
        instance.viewStateManager = appComponent.appViewStateManagerProvider.get();
        instance.commonUseCase = appComponent.coreStateAccessorProvider.get();
        instance.callManagerUseCase = appComponent.callManagerProvider.get();
        instance.flagStates = appComponent.flagStatesProvider.get();
        instance.pttViewModelUseCase = appComponent.pttViewModelUseCaseProvider.get();
        instance.refreshPresenceUseCase = appComponent.refreshPresenceUseCaseProvider.get();
        return instance;
    }

    /**
     * The argument must be an ActFragment, or the cast throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectActFragment((ActFragment) instance);
    }
}
