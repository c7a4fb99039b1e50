/*
 * Provider whose fixed index decides which factory object get() creates, each built from the
 * component and self fields of the stored TabFragmentMapInjector. The constructor sets both the
 * index and that module, and nothing else is shared.
 */
package app.injection;

public final class SwitchingFactory implements sc.a_2 {
  /**
   * For example, 3 makes every get() return a new MessagesListPresenterFactory2.
   */
  public final int switchIndex;

  /**
   * Its component and self fields are read at each get(), so the new object receives whatever they
   * hold at that moment.
   */
  public final TabFragmentMapInjector factoryModule;

  public SwitchingFactory(TabFragmentMapInjector factoryModule, int switchIndex) {
    this.switchIndex = switchIndex;
    this.factoryModule = factoryModule;
  }

  /**
   * Builds a new object on each call, with no caching. Indices 0 to 6 select a specific factory;
   * every other index, including negatives, gives ViewBinderFactory.
   */
  @Override
  public Object get() {
    switch (switchIndex) {
      case 0: return new DialogHandler(factoryModule.component, factoryModule.self);
      case 1: return new ContactListBindingFactory(factoryModule.component, factoryModule.self);
      case 2: return new ChannelListFragmentInjectorFactory(factoryModule.component, factoryModule.self);
      case 3: return new MessagesListPresenterFactory2(factoryModule.component, factoryModule.self);
      case 4: return new RecentsListBinderFactory(factoryModule.component, factoryModule.self);
      case 5: return new GroupMembersPresenterFactory(factoryModule.component, factoryModule.self);
      case 6: return new GroupListMembersInjectorFactory(factoryModule.component, factoryModule.self);
      default: return new ViewBinderFactory(factoryModule.component, factoryModule.self);
    }
  }
}
