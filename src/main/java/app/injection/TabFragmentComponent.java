/*
 * Supplies the members of a TabFragment and the fragment-injector registry it uses for its
 * children. The constructor wires eight IndexedProviderFactory objects, indexes 0 to 7, each
 * holding this component. createViewModelFactory copies every entry of the activity component's
 * registry and then keys those eight providers by child fragment class. inject casts the target to
 * TabFragment, installs that registry as androidInjector, and reads every other field from
 * AppComponent2 providers, building a few helpers inline.
 */
package app.injection;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.milalia.eptt.android.dialog.BaseDialog;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.fragment.GroupListFragment;
import com.milalia.eptt.android.fragment.GroupMembersFragment;
import com.milalia.eptt.android.fragment.InCallScreenFragment;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import emergency.EmergencyLongPressListener;
import ui.tab.LayoutManager;
import app.navigation.ViewPagerController;
import app.di.factory.ContextualBinding4;

/**
 * The TabFragment subcomponent under PttActivity2's AppComponent. inject fills the tab's fields from
 * the app component; its registry adds the tab's own child fragments to the activity's registry.
 */
public final class TabFragmentComponent implements ContextualBinding4 {

    /**
     * Refers to this same instance once field initializers have run, which happens before the
     * constructor body.
     */
    public final TabFragmentComponent self = this;
    public final AppComponent2 component;
    public final AppComponent appComponent;
    public IndexedProviderFactory baseDialogInjector;
    public IndexedProviderFactory contactListInjector;
    public IndexedProviderFactory channelListInjector;
    public IndexedProviderFactory messagesListInjector;
    public IndexedProviderFactory recentsListInjector;
    public IndexedProviderFactory groupMembersInjector;
    public IndexedProviderFactory groupListInjector;
    public IndexedProviderFactory inCallScreenInjector;

    public TabFragmentComponent(AppComponent2 component, AppComponent appComponent) {
        this.component = component;
        this.appComponent = appComponent;
        // component and appComponent are assigned just above, so each provider receives a
        // component whose fields are already set; the index given here matches the key
        // createViewModelFactory gives this provider.
        baseDialogInjector = new IndexedProviderFactory(this, 0);
        contactListInjector = new IndexedProviderFactory(this, 1);
        channelListInjector = new IndexedProviderFactory(this, 2);
        messagesListInjector = new IndexedProviderFactory(this, 3);
        recentsListInjector = new IndexedProviderFactory(this, 4);
        groupMembersInjector = new IndexedProviderFactory(this, 5);
        groupListInjector = new IndexedProviderFactory(this, 6);
        inCallScreenInjector = new IndexedProviderFactory(this, 7);
    }

    @Override
    public final void inject(Object target) {
        // Throws ClassCastException for any target that is not a TabFragment, before any field is
        // written.
        TabFragment tabFragment = (TabFragment) target;
        // Each injection gets its own registry, built fresh from the activity registry.
        tabFragment.androidInjector = createViewModelFactory();
        tabFragment.uiTunables = component.networkClientG0.get();
        tabFragment.dialogFactory = component.pttRouterK1.get();
        tabFragment.viewModelFactory = component.viewModelMapW2.get();
        tabFragment.orientationManager = component.pttRecordF1.get();
        tabFragment.appViewState = component.pttChannelD1.get();
        tabFragment.permissionQueueUseCase = component.pttQueueN1.get();
        tabFragment.viewStateManager = component.pttChannelD1.get();
        tabFragment.commonUseCase = component.userStoreK0.get();
        tabFragment.callManagerUseCase = component.audioZ0.get();
        tabFragment.flagStates = component.flagStates.get();
        tabFragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        tabFragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        tabFragment.coreStateAccessor = component.userStoreK0.get();
        // The cast throws ClassCastException if viewPagerManager yields something other than a
        // ViewPagerController.
        tabFragment.viewPagerController = (ViewPagerController) component.viewPagerManager.get();
        tabFragment.inCallNavigator = component.inCallNavigator.get();
        tabFragment.appOrientationManager = component.appOrientationManager.get();
        tabFragment.inCallNavigator = component.inCallNavigator.get();
        tabFragment.viewStateManager = component.pttChannelD1.get();
        // A new LayoutManager per injection, not shared through a provider.
        tabFragment.layoutManager = new LayoutManager(component.networkClientG0.get());
        tabFragment.pttButtonUseCase = component.telephonyPttSession.get();
        tabFragment.tabFragmentManager = component.tabFragmentManager.get();
        tabFragment.apwManager = component.telephonyPttRouter.get();
        tabFragment.emergencyUseCase = component.emergencyUseCase.get();
        // Built per injection; the arguments are positional: emergency use case, configuration
        // manager, then audioZ0's value.
        tabFragment.emergencyLongPressListener = new EmergencyLongPressListener(component.emergencyUseCase.get(), component.configManager.get(),
                component.audioZ0.get());
        tabFragment.networkUseCase = component.networkUseCase.get();
    }

    /** The activity's registry with the tab's child fragments added; a new one on every call. */
    public final com.bumptech.glide.i_2 createViewModelFactory() {
        com.google.common.collect.g_2 map = new com.google.common.collect.g_2();
        // Copies every existing entry first, calling createRegistry anew on each build.
        for (Object entry : appComponent.createRegistry().injectorFactories.entrySet()) {
            map.b(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        // The eight tab keys are put after the copied entries, from BaseDialog.class at index 0 to
        // InCallScreenFragment.class at index 7, the order the constructor set.
        map.b(BaseDialog.class, baseDialogInjector);
        map.b(ContactListFragment.class, contactListInjector);
        map.b(ChannelListFragment.class, channelListInjector);
        map.b(MessagesListFragment.class, messagesListInjector);
        map.b(RecentsListFragment.class, recentsListInjector);
        map.b(GroupMembersFragment.class, groupMembersInjector);
        map.b(GroupListFragment.class, groupListInjector);
        map.b(InCallScreenFragment.class, inCallScreenInjector);
        // The second map is always empty.
        return new com.bumptech.glide.i_2(map.a(), ImmutableMap.of());
    }

    /**
     * Delegates, so it too returns a new registry on every call.
     */
    public final com.bumptech.glide.i_2 createMapFactory() {
        return createViewModelFactory();
    }
}
