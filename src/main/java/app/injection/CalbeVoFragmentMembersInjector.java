/*
 * Implements FeatureComponentFifteen for CalbeVoFragment. The constructor keeps nothing, and
 * inject casts the target first, so a target of another type fails with ClassCastException before
 * the throw.
 */
package app.injection;

import app.component.FeatureComponentFifteen;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoFragmentMembersInjector implements FeatureComponentFifteen {
    public CalbeVoFragmentMembersInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object target) {
        CalbeVoFragment fragment = (CalbeVoFragment) target;
        // Always throws a NullPointerException.
        throw null;
    }
}
