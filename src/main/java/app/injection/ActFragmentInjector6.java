/*
 * Member injector for ActFragment whose entry point casts its argument to ActFragment; the
 * constructor keeps no reference to the component.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector6 implements ContextualBinding17 {
  public ActFragmentInjector6(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    ActFragment actFragment = (ActFragment) fragment;
    throw null;
  }
}
