/*
 * Fills a ChannelListFragment's fields: method a casts the instance, takes its android injector
 * from the FragmentComponent2 helper, and pulls every other dependency from the helper's
 * appComponent providers, one get() call per field. The helper is the only state kept; the app
 * component passed to the constructor is ignored.
 */
package app.injection;

import app.di.factory.ContextualBinding3;

import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListFragmentInjectorB3 implements ContextualBinding3 {
    /**
     * Source of both the injector map and, through its appComponent field, all providers; final,
     * so a given injector always consults the same helper.
     */
    public final FragmentComponent2 helper;

    public ChannelListFragmentInjectorB3(AppComponent2 appComponent, FragmentComponent2 fragmentComponent2) {
        this.helper = fragmentComponent2;
    }

    @Override
    public final void a(Object instance) {
        // A non-ChannelListFragment fails here with ClassCastException before any field is set.
        ChannelListFragment channelListFragment = (ChannelListFragment) instance;
        // The android injector comes from the helper's map; every other field from the helper's
        // app component, as in ChannelListFragmentInjector9.
        channelListFragment.androidInjector = this.helper.buildInjectorMap();
        AppComponent2 component = this.helper.appComponent;
        channelListFragment.uiTunables = component.networkClientG0.get();
        channelListFragment.dialogFactory = component.pttRouterK1.get();
        channelListFragment.viewModelFactory = component.viewModelMapW2.get();
        channelListFragment.orientationManager = component.pttRecordF1.get();
        channelListFragment.appViewState = component.pttChannelD1.get();
        channelListFragment.permissionQueueUseCase = component.pttQueueN1.get();
        // Same provider as appViewState above, just as common below shares userStoreK0 with
        // commonUseCase; whether each pair ends up holding one object depends on those providers.
        channelListFragment.viewStateManager = component.pttChannelD1.get();
        channelListFragment.commonUseCase = component.userStoreK0.get();
        channelListFragment.callManagerUseCase = component.audioZ0.get();
        channelListFragment.flagStates = component.flagStates.get();
        channelListFragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        channelListFragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        channelListFragment.common = component.userStoreK0.get();
        component.listenerRegistry.get();
        channelListFragment.menuHandler = component.channelMenuHandler.get();
        component.viewPagerManager.get();
        channelListFragment.swipeCallBack = component.channelListSwipeCallback.get();
        channelListFragment.userSortDragCallback = component.settingsStore.get();
        channelListFragment.contactUsecase = component.contactListUseCase.get();
        channelListFragment.channels = component.channelListUseCase.get();
        channelListFragment.emergencyUseCase = component.emergencyUseCase.get();
    }
}
