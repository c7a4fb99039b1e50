/*
 * Implements ContextualBinding0 for PlayBackFragment; a() casts the argument, sets nothing and
 * throws NullPointerException via throw null.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentStubA implements ContextualBinding0 {
    public PlayBackFragmentStubA(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { PlayBackFragment target = (PlayBackFragment) obj; throw null; }
}
