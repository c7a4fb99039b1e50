/*
 * Creates one of eight factory types on demand, the choice fixed by the index given to the
 * constructor and the inputs taken from the component and self fields of a TabFragmentInjector5.
 * Both settings are final, so one instance always yields the same type.
 */
package app.injection;

public final class SwitchingProvider4 implements sc.a_2 {
  /**
   * Index 0 gives DialogHandler, and index 7 or 99 gives ViewBinderFactory through the default.
   */
  public final int switchIndex;

  public final TabFragmentInjector5 factoryModule;

  public SwitchingProvider4(TabFragmentInjector5 factoryModule, int switchIndex) {
    this.switchIndex = switchIndex;
    this.factoryModule = factoryModule;
  }

  /**
   * Returns a new instance on every call; nothing is cached. Indices 0 to 6 pick a specific
   * factory, and any other value, negatives included, yields ViewBinderFactory.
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
