/*
 * Implements FeatureComponentTen for DpadMessageListFragment: a() casts its argument to that type
 * and sets no field, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector9 implements FeatureComponentTen {
    public DpadMessageListFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadMessageListFragment instance = (DpadMessageListFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
