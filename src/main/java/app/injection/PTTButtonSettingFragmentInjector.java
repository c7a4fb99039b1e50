/*
 * Injector bound as ContextualBinding26 for PTTButtonSettingFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

import app.di.factory.ContextualBinding26;

public final class PTTButtonSettingFragmentInjector implements ContextualBinding26 {

    public PTTButtonSettingFragmentInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
