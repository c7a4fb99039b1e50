package app.injection;

/**
 * TabFragmentInjectorFactory2's switching provider: each get() builds a new child-fragment injector factory from the
 * owner's parent component and the owner itself, chosen by index; nothing is cached.
 */
public final class SwitchingProvider2 implements sc.a_2 {
  public final int index;
  public final TabFragmentInjectorFactory2 owner;

  public SwitchingProvider2(TabFragmentInjectorFactory2 owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Indexes 0 to 6 match the cases below; any other value yields a ViewBinderFactory.
    switch (index) {
      case 0: return new DialogHandler(owner.parent, owner.self);
      case 1: return new ContactListBindingFactory(owner.parent, owner.self);
      case 2: return new ChannelListFragmentInjectorFactory(owner.parent, owner.self);
      case 3: return new MessagesListPresenterFactory2(owner.parent, owner.self);
      case 4: return new RecentsListBinderFactory(owner.parent, owner.self);
      case 5: return new GroupMembersPresenterFactory(owner.parent, owner.self);
      case 6: return new GroupListMembersInjectorFactory(owner.parent, owner.self);
      default: return new ViewBinderFactory(owner.parent, owner.self);
    }
  }
}
