/*
 * ContextualBinding0 injector for PlayBackFragment taking AppComponent2; inject casts its argument
 * and throws ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector3 implements ContextualBinding0 {
  public PlayBackFragmentInjector3(AppComponent2 appComponent) {}

  @Override
  public final void inject(Object target) {
    PlayBackFragment fragment = (PlayBackFragment) target;
    throw null;
  }
}
