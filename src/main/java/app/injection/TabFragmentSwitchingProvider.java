/*
 * Provider that builds one of eight binding factories according to its fixed index. It passes the
 * TabFragmentBindings source's component and selfRef into each new factory.
 */
package app.injection;

public final class TabFragmentSwitchingProvider implements sc.a_2 {
  public final TabFragmentBindings sourceHk;

  /**
   * The index never changes after construction, so this provider always yields the same factory
   * type.
   */
  public final int index;

  public TabFragmentSwitchingProvider(TabFragmentBindings sourceHk, int index) {
    this.index = index;
    this.sourceHk = sourceHk;
  }

  /**
   * Each call allocates a new factory. For example, index 5 yields GroupMembersPresenterFactory,
   * while 7, 8 or -1 all reach the default, ViewBinderFactory.
   */
  @Override public Object get() {
    switch(index) {
      case 0: return (Object) new DialogHandler(sourceHk.component, sourceHk.selfRef);
      case 1: return (Object) new ContactListBindingFactory(sourceHk.component, sourceHk.selfRef);
      case 2: return (Object) new ChannelListFragmentInjectorFactory(sourceHk.component, sourceHk.selfRef);
      case 3: return (Object) new MessagesListPresenterFactory2(sourceHk.component, sourceHk.selfRef);
      case 4: return (Object) new RecentsListBinderFactory(sourceHk.component, sourceHk.selfRef);
      case 5: return (Object) new GroupMembersPresenterFactory(sourceHk.component, sourceHk.selfRef);
      case 6: return (Object) new GroupListMembersInjectorFactory(sourceHk.component, sourceHk.selfRef);
      default: return (Object) new ViewBinderFactory(sourceHk.component, sourceHk.selfRef);
    }
  }
}
