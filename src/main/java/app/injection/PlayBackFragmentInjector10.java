/*
 * PlayBackFragment binding whose constructor drops the AppComponent2. Its a method casts the
 * target to PlayBackFragment, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjector10 implements ContextualBinding0 {

    public PlayBackFragmentInjector10(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        PlayBackFragment instance = (PlayBackFragment) target;
        throw null;
    }
}
