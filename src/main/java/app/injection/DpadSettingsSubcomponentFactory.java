/*
 * Creates a DpadSettingsFragmentInjector for a DpadSettingsFragment after checking that the given
 * instance has that type and is not null.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import kb.b_2;
import kb.a_2;

import java.util.Objects;

public final class DpadSettingsSubcomponentFactory implements a_2 {
    public final AppComponent2 daggerParentComponent;

    public DpadSettingsSubcomponentFactory(AppComponent2 daggerParentComponent) {
        this.daggerParentComponent = daggerParentComponent;
    }

    @Override
    public final b_2 create(Object instance) {
        // The cast throws ClassCastException for other types, and requireNonNull throws
        // NullPointerException for null. The fragment itself is not passed to the new injector.
        Objects.requireNonNull((DpadSettingsFragment) instance);
        return new DpadSettingsFragmentInjector(daggerParentComponent);
    }
}
