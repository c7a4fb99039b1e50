/*
 * Implements ContextualBinding0 for PlayBackFragment; dependencyRoot is ignored, and a() casts and
 * then throws NullPointerException through throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentStubB implements ContextualBinding0 {
    public PlayBackFragmentStubB(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { PlayBackFragment target = (PlayBackFragment) obj; throw null; }
}
