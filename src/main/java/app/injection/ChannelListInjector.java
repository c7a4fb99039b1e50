/*
 * Fills the dependency fields of a ChannelListFragment passed to a(). The fragment's
 * androidInjector comes from the MainFragmentComponent, and every other assigned field comes from
 * a get() call on one of the shared AppComponent2's providers. Both sources are fixed at
 * construction, so one injector can serve any number of fragments. Some providers feed more than
 * one field, each through its own get() call: pttChannelD1 feeds appViewState and
 * viewStateManager, and userStoreK0 feeds commonUseCase and common.
 */
package app.injection;

import app.di.factory.ContextualBinding3;
import app.state.ListenerRegistry;
import app.navigation.ViewPagerController;
import com.milalia.eptt.android.fragment.ChannelListFragment;

public final class ChannelListInjector implements ContextualBinding3 {
    /**
     * Application-level component whose providers supply the fragment's service fields; it is read
     * afresh on each a() call.
     */
    public final AppComponent2 component;
    /**
     * Source of the fragment's androidInjector map, built anew through createInjectorMap() for
     * every fragment.
     */
    public final MainFragmentComponent viewModelSource;

    public ChannelListInjector(AppComponent2 appComponent, MainFragmentComponent mainFragmentComponent) {
        this.component = appComponent;
        this.viewModelSource = mainFragmentComponent;
    }


    @Override
    public void a(Object instance) {
        // Any argument that is not a ChannelListFragment throws ClassCastException here, before
        // any field is written.
        ChannelListFragment fragment = (ChannelListFragment) instance;
        fragment.androidInjector = this.viewModelSource.createInjectorMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        fragment.viewStateManager = component.pttChannelD1.get();
        fragment.commonUseCase = component.userStoreK0.get();
        fragment.callManagerUseCase = component.audioZ0.get();
        fragment.flagStates = component.flagStates.get();
        fragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        fragment.common = component.userStoreK0.get();
        // Obtained from the component but not assigned to the fragment.
        ListenerRegistry listenerRegistry = component.listenerRegistry.get();
        fragment.menuHandler = component.channelMenuHandler.get();
        ViewPagerController viewPagerController = (ViewPagerController) component.viewPagerManager.get();
        fragment.swipeCallBack = component.channelListSwipeCallback.get();
        fragment.userSortDragCallback = component.settingsStore.get();
        fragment.contactUsecase = component.contactListUseCase.get();
        fragment.channels = component.channelListUseCase.get();
        fragment.emergencyUseCase = component.emergencyUseCase.get();
    }
}
