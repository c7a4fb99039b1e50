/*
 * Its injectMembers casts to PlayBackFragment and then throws NullPointerException on every call,
 * setting no field; the constructor keeps no state.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentPlaceholder implements ContextualBinding0 {

  public PlayBackFragmentPlaceholder(AppComponent2 component) {

  }

  @Override
  public void injectMembers(Object target) {
    PlayBackFragment instance = (PlayBackFragment) target;
    throw new NullPointerException();
  }
}
