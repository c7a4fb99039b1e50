/*
 * Provider that creates a binding factory chosen by a fixed index. Each factory receives the
 * owning MapTabBindings' component and selfRef.
 */
package app.injection;

public final class MapTabSwitchingProvider implements sc.a_2 {
  public final MapTabBindings sourceHl;

  /**
   * The index is fixed at construction, so one provider instance always produces the same kind of
   * factory.
   */
  public final int index;

  public MapTabSwitchingProvider(MapTabBindings sourceHl, int index) {
    this.index = index;
    this.sourceHl = sourceHl;
  }

  /**
   * A new object is created on each call. For example, index 3 yields a
   * MessagesListPresenterFactory2, and any value other than 0 through 6, including negatives,
   * falls through to ViewBinderFactory. The table matches the other two switching providers here.
   */
  @Override public Object get() {
    switch(index) {
      case 0: return (Object) new DialogHandler(sourceHl.component, sourceHl.selfRef);
      case 1: return (Object) new ContactListBindingFactory(sourceHl.component, sourceHl.selfRef);
      case 2: return (Object) new ChannelListFragmentInjectorFactory(sourceHl.component, sourceHl.selfRef);
      case 3: return (Object) new MessagesListPresenterFactory2(sourceHl.component, sourceHl.selfRef);
      case 4: return (Object) new RecentsListBinderFactory(sourceHl.component, sourceHl.selfRef);
      case 5: return (Object) new GroupMembersPresenterFactory(sourceHl.component, sourceHl.selfRef);
      case 6: return (Object) new GroupListMembersInjectorFactory(sourceHl.component, sourceHl.selfRef);
      default: return (Object) new ViewBinderFactory(sourceHl.component, sourceHl.selfRef);
    }
  }
}
