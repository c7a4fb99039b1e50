/*
 * On each get(), builds a new object chosen by kind from eight classes, passing source.owner and
 * source.parent to every one. Kinds 0 through 6 have their own classes, and every other value
 * builds a ViewBinderFactory.
 */
package app.injection;

public final class ServiceProvider implements provider.InstanceProvider {
  @Override
  public final Object get() {
    TabFragmentMapInjectorAlt inKey = this.source;
    /* DISPATCH */
    switch (kind) {
      case 0:
        return new DialogHandler(inKey.owner, inKey.parent);
      case 1:
        return new ContactListBindingFactory(inKey.owner, inKey.parent);
      case 2:
        return new ChannelListFragmentInjectorFactory(inKey.owner, inKey.parent);
      case 3:
        return new MessagesListPresenterFactory2(inKey.owner, inKey.parent);
      case 4:
        return new RecentsListBinderFactory(inKey.owner, inKey.parent);
      case 5:
        return new GroupMembersPresenterFactory(inKey.owner, inKey.parent);
      case 6:
        return new GroupListMembersInjectorFactory(inKey.owner, inKey.parent);
      // Kind 7 and any unlisted value, such as -1 or 42, land here.
      default:
        return new ViewBinderFactory(inKey.owner, inKey.parent);
    }
  }

  /**
   * kind is stored without a range check.
   */
  public ServiceProvider(TabFragmentMapInjectorAlt source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  public final int kind;

  public final TabFragmentMapInjectorAlt source;
}
