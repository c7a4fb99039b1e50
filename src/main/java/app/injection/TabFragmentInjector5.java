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

import app.di.factory.ContextualBinding4;

/**
 * The TabFragment subcomponent TabFragmentInjectorFactory builds at index 3. inject hands the tab
 * the component's injector map with the tab's eight child fragments added, whose injectors
 * SwitchingProvider4 builds from this component.
 */
public final class TabFragmentInjector5 implements ContextualBinding4 {
  public final TabFragmentInjector5 self = this;
  public final AppComponent2 component;
  public final javax.inject.Provider[] childInjectors = new javax.inject.Provider[8];

  public TabFragmentInjector5(AppComponent2 component) {
    this.component = component;
    for (int i = 0; i < childInjectors.length; i++) {
      childInjectors[i] = new SwitchingProvider4(this, i);
    }
  }

  @Override
  public void inject(Object instance) {
    ((TabFragment) instance).androidInjector = buildFragmentMap();
  }

  /** A new map on every call. */
  public final com.bumptech.glide.i_2 buildFragmentMap() {
    return withTabChildren(component, childInjectors);
  }

  /**
   * The component's injector map with the tab's child fragments added, keyed in the order of the
   * switching providers' indexes: dialog, contacts, channels, messages, recents, group members,
   * groups, in-call screen.
   */
  public static com.bumptech.glide.i_2 withTabChildren(AppComponent2 component, javax.inject.Provider[] children) {
    com.google.common.collect.g_2 map = new com.google.common.collect.g_2();
    for (Object entry : component.injectorMap().injectorFactories.entrySet()) {
      map.b(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
    }
    Class[] keys = {BaseDialog.class, ContactListFragment.class, ChannelListFragment.class, MessagesListFragment.class,
        RecentsListFragment.class, GroupMembersFragment.class, GroupListFragment.class, InCallScreenFragment.class};
    for (int i = 0; i < keys.length; i++) {
      map.b(keys[i], children[i]);
    }
    return new com.bumptech.glide.i_2(map.a(), ImmutableMap.of());
  }
}
