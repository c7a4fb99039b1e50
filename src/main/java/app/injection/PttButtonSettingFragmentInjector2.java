/*
 * a() casts its argument to PTTButtonSettingFragment, failing with ClassCastException otherwise,
 * and then raises NullPointerException via throw null; appComponent is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector2 implements ContextualBinding26 {

    public PttButtonSettingFragmentInjector2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) instance;
        throw null;
    }
}
