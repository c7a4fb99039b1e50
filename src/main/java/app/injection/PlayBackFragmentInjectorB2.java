/*
 * inject casts its argument to PlayBackFragment, so another type fails with ClassCastException,
 * and then throws a NullPointerException.
 */
package app.injection;

import app.di.factory.ContextualBinding0;
import com.milalia.eptt.android.fragment.PlayBackFragment;

public final class PlayBackFragmentInjectorB2 implements ContextualBinding0 {

    @Override
    public void inject(Object o) {
        PlayBackFragment fragment = (PlayBackFragment) o;
        throw null;
    }

    public PlayBackFragmentInjectorB2(AppComponent2 component) {}
}
