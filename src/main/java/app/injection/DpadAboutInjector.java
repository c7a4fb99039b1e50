/*
 * Binding class for DpadAboutFragment whose constructor discards its AppComponent2; a() casts its
 * argument, then throws null, so it never completes normally.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutInjector implements FeatureComponentOne {

    public DpadAboutInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadAboutFragment fragment = (DpadAboutFragment) instance;
        throw null;
    }
}
