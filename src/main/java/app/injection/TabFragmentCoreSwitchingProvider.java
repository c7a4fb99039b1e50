/*
 * Provider that returns a new binding factory picked by its fixed index. Each factory is
 * constructed with the component and selfRef of the TabFragmentCoreBindings source.
 */
package app.injection;

public final class TabFragmentCoreSwitchingProvider implements sc.a_2 {
  public final TabFragmentCoreBindings sourceHm;

  /**
   * The index is set once in the constructor and selects the factory for every get() call.
   */
  public final int index;

  public TabFragmentCoreSwitchingProvider(TabFragmentCoreBindings sourceHm, int index) {
    this.index = index;
    this.sourceHm = sourceHm;
  }

  /**
   * Index 0 gives DialogHandler and 6 gives GroupListMembersInjectorFactory. Any other value
   * outside 0 through 6 yields ViewBinderFactory. The table is identical to those in
   * MapTabSwitchingProvider and TabFragmentSwitchingProvider.
   */
  @Override public Object get() {
    switch(index) {
      case 0: return (Object) new DialogHandler(sourceHm.component, sourceHm.selfRef);
      case 1: return (Object) new ContactListBindingFactory(sourceHm.component, sourceHm.selfRef);
      case 2: return (Object) new ChannelListFragmentInjectorFactory(sourceHm.component, sourceHm.selfRef);
      case 3: return (Object) new MessagesListPresenterFactory2(sourceHm.component, sourceHm.selfRef);
      case 4: return (Object) new RecentsListBinderFactory(sourceHm.component, sourceHm.selfRef);
      case 5: return (Object) new GroupMembersPresenterFactory(sourceHm.component, sourceHm.selfRef);
      case 6: return (Object) new GroupListMembersInjectorFactory(sourceHm.component, sourceHm.selfRef);
      default: return (Object) new ViewBinderFactory(sourceHm.component, sourceHm.selfRef);
    }
  }
}
