/*
 * One of three PlayBackFragment injectors here; it casts the incoming object to PlayBackFragment
 * and keeps no state.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorThree implements ContextualBinding0 {
  public PlayBackFragmentInjectorThree(AppComponent2 component) {
  }

  @Override public void a(Object fragment) {
    PlayBackFragment playBackFragment = (PlayBackFragment) fragment;
    throw null;
  }
}
