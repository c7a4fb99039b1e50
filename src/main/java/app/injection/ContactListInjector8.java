/*
 * Holds a MapTabBindings helper; its a method casts the incoming Object to ContactListFragment and
 * then asks that helper to build its provider map.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ContactListFragment;
import app.di.factory.ContextualBinding5;

public final class ContactListInjector8 implements ContextualBinding5 {
  public final MapTabBindings helper;

  public ContactListInjector8(AppComponent2 component, MapTabBindings helper) {
    this.helper = helper;
  }

  @Override
  public final void a(Object o) {
    ContactListFragment instance = (ContactListFragment) o;
    helper.buildProviderMap();
    throw null;
  }
}
