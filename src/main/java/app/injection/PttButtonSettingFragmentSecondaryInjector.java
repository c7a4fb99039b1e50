/*
 * Second ContextualBinding26 injector for PTTButtonSettingFragment: a() casts its argument to that
 * type and writes no field, and other types throw ClassCastException at the cast.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentSecondaryInjector implements ContextualBinding26 {
    public PttButtonSettingFragmentSecondaryInjector(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final PTTButtonSettingFragment instance = (PTTButtonSettingFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
