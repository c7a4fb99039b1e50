/*
 * Unlike PTTButtonSettingFieldInjector, which implements the same ContextualBinding26 and fills
 * the fields, this keeps nothing from its constructor and inject only casts the target before the
 * throw.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentMembersInjector implements ContextualBinding26 {
    public PTTButtonSettingFragmentMembersInjector(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object obj) {
        final PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment)obj;
        // Always throws a NullPointerException.
        throw null;
    }
}
