/*
 * Takes an AppComponent rather than AppComponent2 and keeps neither; injectMembers casts to
 * PlayBackFragment, then always throws NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentStub implements ContextualBinding0 {

  public PlayBackFragmentStub(AppComponent component) {

  }

  @Override
  public void injectMembers(Object target) {
    PlayBackFragment instance = (PlayBackFragment) target;
    throw new NullPointerException();
  }
}
