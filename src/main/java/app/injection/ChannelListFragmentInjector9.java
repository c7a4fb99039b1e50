/*
 * Fills the fields of a ChannelListFragment. The a method casts the target, takes androidInjector
 * from the TabFragmentInjector3 factory map, and then pulls every other dependency from an
 * AppComponent2 provider with get(). Both references are final and set once in the constructor, so
 * one binding can inject any number of fragments.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjector9 implements ContextualBinding3 {

    public final AppComponent2 component;
    public final TabFragmentInjector3 provider;

    public ChannelListFragmentInjector9(AppComponent2 component, TabFragmentInjector3 provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        ChannelListFragment instance = (ChannelListFragment) target;

        // androidInjector is the only value built by the tab provider; every later field is read
        // from the component.
        instance.androidInjector = this.provider.buildFactoryMap();
        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();
        instance.permissionQueueUseCase = component.pttQueueN1.get();
        // viewStateManager reads the same pttChannelD1 provider as appViewState, and common
        // further down reads the same userStoreK0 provider as commonUseCase, so each pair is fed
        // by a single provider.
        instance.viewStateManager = component.pttChannelD1.get();
        instance.commonUseCase = component.userStoreK0.get();
        instance.callManagerUseCase = component.audioZ0.get();
        instance.flagStates = component.flagStates.get();
        instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        instance.common = component.userStoreK0.get();
        component.listenerRegistry.get();
        instance.menuHandler = component.channelMenuHandler.get();
        component.viewPagerManager.get();

        instance.swipeCallBack = component.channelListSwipeCallback.get();
        instance.userSortDragCallback = component.settingsStore.get();

        instance.contactUsecase = component.contactListUseCase.get();
        instance.channels = component.channelListUseCase.get();
        instance.emergencyUseCase = component.emergencyUseCase.get();
    }
}
