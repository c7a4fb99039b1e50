package app.injection;

import app.component.FeatureComponentFifteen;

import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

public final class CalbeVoInjector implements FeatureComponentFifteen {
    public CalbeVoInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Callers must pass a CalbeVoFragment; other types throw ClassCastException on this
        // cast.
        CalbeVoFragment fragment = (CalbeVoFragment) instance;
        throw null;
    }
}
