/*
 * Injection entry for DpadSettingsFragment. a() casts its argument, which throws
 * ClassCastException for any other type. It then assigns configurationManager from the app
 * component's configManager provider, which it reads on each call.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector15 implements FeatureComponentSixteen {
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector15(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }

    @Override
    public final void a(Object obj) {
        DpadSettingsFragment dpadSettingsFragment = (DpadSettingsFragment) obj;
        dpadSettingsFragment.configurationManager = this.component.configManager.get();
        throw null;
    }
}
