/*
 * Supplies one of eight factory types, chosen by a fixed index; each is built from the
 * FragmentInjectorProvider2's component and self fields.
 */
package app.injection;

import providers.InstanceProvider;

public final class ServiceSwitchProvider implements InstanceProvider {

  public final FragmentInjectorProvider2 source;
  public final int index;

  public ServiceSwitchProvider(FragmentInjectorProvider2 source, int index) {
    this.index = index;
    this.source = source;
  }

  @Override
  public Object get() {
    var source = this.source;
    // Each get() builds a new factory from source's fields as they are at that moment. Indexes 0
    // to 6 each pick one type, and any other value, such as 7, 12 or -1, falls to
    // InCallScreenComponentFactory.
    switch (index) {
      case 0 -> { return new DialogInjectorFactory(source.component, source.self);}
      case 1 -> { return new ContactListInjectorFactory(source.component, source.self);}
      case 2 -> { return new ChannelListFragmentFactory(source.component, source.self);}
      case 3 -> { return new MessagesListPresenterFactory(source.component, source.self);}
      case 4 -> { return new RecentsListFactory(source.component, source.self);}
      case 5 -> { return new GroupMembersPresenterFactory2(source.component, source.self);}
      case 6 -> { return new GroupListFragmentFactory(source.component, source.self);}
      default -> { return new InCallScreenComponentFactory(source.component, source.self);}
    }
  }
}
