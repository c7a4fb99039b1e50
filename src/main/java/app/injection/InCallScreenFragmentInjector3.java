package app.injection;

import app.di.factory.ContextualBinding11;
import com.milalia.eptt.android.fragment.InCallScreenFragment;

/**
 * InCallScreenFragment's injector under the AppSubcomponent chain's tab (ViewBinderFactory's kind
 * 21): the fields InCallScreenFragmentInjector14 sets, with the tab's injector map.
 */
public final class InCallScreenFragmentInjector3 implements ContextualBinding11 {
    public final AppComponent2 appComponent;
    public final TabFragmentMembersInjector bindingProvider;

    /**
     * Injects all dependencies: UI factories, view state,
     * call config, navigation, channels, and flag states.
     */
    @Override
    public final void injectMembers(Object instance) {
        // Any argument that is not an InCallScreenFragment fails this cast with ClassCastException
        // before any field is assigned.
        InCallScreenFragment fragment = (InCallScreenFragment) instance;
        fragment.androidInjector = this.bindingProvider.buildAllBindingMap();
        AppComponent2 container = this.appComponent;
        fragment.uiTunables = container.networkClientG0.get();
        fragment.dialogFactory = container.pttRouterK1.get();
        fragment.viewModelFactory = container.viewModelMapW2.get();
        fragment.orientationManager = container.pttRecordF1.get();
        fragment.appViewState = container.pttChannelD1.get();
        // callConfig and commonUseCase both come from userStoreK0 through two separate get()
        // calls. Whether they share one object depends on how that provider scopes its value.
        fragment.callConfig = container.userStoreK0.get();
        fragment.optionMenuController = container.callViewOptionsMenu.get();
        fragment.navigator = container.eschatNavigation.get();
        fragment.inCallScreenNav = container.inCallNavigator.get();
        fragment.vpm = container.viewPagerManager.get();
        fragment.channelListUseCase = container.channelListUseCase.get();
        fragment.apwMng = container.telephonyPttRouter.get();
        // backPressUseCase is typed FlagStates and reads flagStates, the provider the other
        // injectors use for their flagStates field.
        fragment.backPressUseCase = container.flagStates.get();
        fragment.commonUseCase = container.userStoreK0.get();
    }

    public InCallScreenFragmentInjector3(AppComponent2 appComponent, TabFragmentMembersInjector bindingProvider) {
        this.appComponent = appComponent;
        this.bindingProvider = bindingProvider;
    }
}
