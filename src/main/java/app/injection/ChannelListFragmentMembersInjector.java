/*
 * Fills a ChannelListFragment's injected fields. androidInjector comes from the
 * TabFragmentComponent's createViewModelFactory, and every other field comes from get on an
 * AppComponent2 provider field. Both sources are set once in the constructor, and inject casts its
 * argument without checking.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ChannelListFragment;

import app.navigation.ViewPagerController;
import app.di.factory.ContextualBinding3;
import app.state.ListenerRegistry;

public final class ChannelListFragmentMembersInjector implements ContextualBinding3 {
    public final AppComponent2 component;
    public final TabFragmentComponent provider;

    public ChannelListFragmentMembersInjector(AppComponent2 component, TabFragmentComponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void inject(Object o) {
        ChannelListFragment channelListFragment = (ChannelListFragment) o;
        // Unlike the other fields, this one comes from the tab component rather than
        // AppComponent2, through one call on each inject.
        channelListFragment.androidInjector = this.provider.createViewModelFactory();
        channelListFragment.uiTunables = this.component.networkClientG0.get();
        channelListFragment.dialogFactory = this.component.pttRouterK1.get();
        channelListFragment.viewModelFactory = this.component.viewModelMapW2.get();
        channelListFragment.orientationManager = this.component.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1 through two separate get
        // calls.
        channelListFragment.appViewState = this.component.pttChannelD1.get();
        channelListFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        channelListFragment.viewStateManager = this.component.pttChannelD1.get();
        // userStoreK0 supplies commonUseCase here and common further down, again through separate
        // get calls.
        channelListFragment.commonUseCase = this.component.userStoreK0.get();
        channelListFragment.callManagerUseCase = this.component.audioZ0.get();
        channelListFragment.flagStates = this.component.flagStates.get();
        channelListFragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        channelListFragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        channelListFragment.common = this.component.userStoreK0.get();
        // Fetched from its provider but not stored.
        ListenerRegistry listenerRegistry = this.component.listenerRegistry.get();
        channelListFragment.menuHandler = this.component.channelMenuHandler.get();
        // Fetched from its provider but not stored.
        ViewPagerController navigation = (ViewPagerController) this.component.viewPagerManager.get();
        channelListFragment.swipeCallBack = this.component.channelListSwipeCallback.get();
        // userSortDragCallback is filled from the settingsStore provider, so that provider must
        // yield a type the field accepts.
        channelListFragment.userSortDragCallback = this.component.settingsStore.get();
        channelListFragment.contactUsecase = this.component.contactListUseCase.get();
        channelListFragment.channels = this.component.channelListUseCase.get();
        channelListFragment.emergencyUseCase = this.component.emergencyUseCase.get();
    }
}
