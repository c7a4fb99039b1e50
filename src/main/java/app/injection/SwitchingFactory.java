package app.injection;

public final class SwitchingFactory implements sc.a_2 {
  public final int switchIndex;

  /**
   * Its component and self fields are read at each get call, not when this is constructed.
   */
  public final GroupListHelper factoryModule;

  public SwitchingFactory(GroupListHelper factoryModule, int switchIndex) {
    this.switchIndex = switchIndex;
    this.factoryModule = factoryModule;
  }

  /**
   * Builds a new object on each call, with no caching. Indices 0 to 6 select a specific factory;
   * every other index, including negatives, gives ViewBinderFactory_Factory.
   */
  @Override
  public Object get() {
    switch (switchIndex) {
      case 0: return new DialogHandler(factoryModule.component, factoryModule.self);
      case 1: return new ContactListBindingFactory_Factory(factoryModule.component, factoryModule.self);
      case 2: return new ChannelListFragmentInjectorFactory_Factory(factoryModule.component, factoryModule.self);
      case 3: return new MessagesListPresenterFactory_Factory(factoryModule.component, factoryModule.self);
      case 4: return new RecentsListBinderFactory_Factory(factoryModule.component, factoryModule.self);
      case 5: return new GroupMembersPresenterFactory_Factory(factoryModule.component, factoryModule.self);
      case 6: return new GroupListMembersInjectorFactory_Factory(factoryModule.component, factoryModule.self);
      default: return new ViewBinderFactory_Factory(factoryModule.component, factoryModule.self);
    }
  }
}
