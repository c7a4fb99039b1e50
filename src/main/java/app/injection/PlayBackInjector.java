/*
 * Member injector bound to PlayBackFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding0;

import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackInjector implements ContextualBinding0 {
    public PlayBackInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        PlayBackFragment fragment = (PlayBackFragment) instance;
        throw null;
    }
}
