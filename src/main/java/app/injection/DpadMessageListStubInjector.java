/*
 * Implements FeatureComponentTen for DpadMessageListFragment: inject casts the given object to
 * that type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListStubInjector implements FeatureComponentTen {
    public DpadMessageListStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) value;
        throw null;
    }
}
