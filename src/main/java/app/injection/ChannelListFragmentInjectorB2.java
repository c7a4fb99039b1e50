/*
 * Fills a ChannelListFragment's injected fields. The android injector comes from a
 * TabFragmentInjectorMapAltFactory, and the remaining use cases, callbacks and handlers come from
 * get() calls on that holder's AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorB2 implements ContextualBinding3 {
    public final TabFragmentInjectorMapAltFactory holder;

    public ChannelListFragmentInjectorB2(AppComponent2 appComponent, TabFragmentInjectorMapAltFactory holder2) {
        this.holder = holder2;
    }

    @Override
    public final void injectMembers(Object instance) {
        ChannelListFragment target = (ChannelListFragment) instance;
        // The android injector comes from the holder's map; every other field from the holder's
        // parent component, as in ChannelListFragmentInjector9.
        target.androidInjector = this.holder.buildComponentMap();
        AppComponent2 component = this.holder.parent;
        // These twelve assignments read the same component members, in the same order, as the ones
        // in MapContextsFragmentInjector, so a change to the shared fields belongs in both places.
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        target.permissionQueueUseCase = component.pttQueueN1.get();
        // appViewState and viewStateManager both come from pttChannelD1 through separate get()
        // calls. Whether they end up holding one object depends on what that member returns on
        // each call.
        target.viewStateManager = component.pttChannelD1.get();
        target.commonUseCase = component.userStoreK0.get();
        target.callManagerUseCase = component.audioZ0.get();
        target.flagStates = component.flagStates.get();
        target.pttViewModelUseCase = component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // The same applies to common and commonUseCase, each of which comes from its own
        // userStoreK0.get() call.
        target.common = component.userStoreK0.get();
        component.listenerRegistry.get();
        target.menuHandler = component.channelMenuHandler.get();
        component.viewPagerManager.get();
        target.swipeCallBack = component.channelListSwipeCallback.get();
        target.userSortDragCallback = component.settingsStore.get();
        target.contactUsecase = component.contactListUseCase.get();
        target.channels = component.channelListUseCase.get();
        target.emergencyUseCase = component.emergencyUseCase.get();
    }
}
