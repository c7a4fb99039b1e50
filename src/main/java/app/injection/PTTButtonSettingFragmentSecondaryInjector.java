/*
 * Shares its interface and fragment type with PTTButtonSettingFragmentInjector4 and, like it,
 * casts the argument in a(Object) before throwing.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentSecondaryInjector implements ContextualBinding26 {
    public PTTButtonSettingFragmentSecondaryInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) obj;
        // throw null raises NullPointerException.
        throw null;
    }
}
