/*
 * Produces a new factory object on every get call, choosing its class by kind: 0 builds a
 * DialogInjectorFactory, 1 through 6 build one other class each, and any other value, 7, negative
 * or larger, builds InCallScreenComponentFactory. Every product receives factory.component and
 * factory.self.
 */
package app.injection;

import provider.InstanceProvider;

public final class ValueFactory implements InstanceProvider {
   public final int kind  ;
   public final TabFragmentInjector9 factory  ;

  public ValueFactory(TabFragmentInjector9 factory, int kind) {
    this.kind = kind;
    this.factory = factory;
  }

  @Override
  public Object get() {
     switch (kind){
       case 0: return new DialogInjectorFactory(factory.component, factory.self);
        case 1: return new ContactListInjectorFactory(factory.component, factory.self);
        case 2: return new ChannelListFragmentFactory(factory.component, factory.self);
        case 3: return new MessagesListPresenterFactory(factory.component, factory.self);
        case 4: return new RecentsListFactory(factory.component, factory.self);
        case 5: return new GroupMembersPresenterFactory2(factory.component, factory.self);
        case 6: return new GroupListFragmentFactory(factory.component, factory.self);
        default: return new InCallScreenComponentFactory(factory.component, factory.self);
     }
  }
}
