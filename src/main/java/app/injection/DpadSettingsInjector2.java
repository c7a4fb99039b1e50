/*
 * inject casts its argument to DpadSettingsFragment and sets configurationManager from the
 * component's configManager provider. It then throws a NullPointerException, after that field is
 * already set.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsInjector2 implements FeatureComponentSixteen {

    @Override
    public void inject(Object o) {
        ((DpadSettingsFragment) o).configurationManager = this.component.configManager.get();
        throw null;
    }
    public final AppComponent2 component;
    public DpadSettingsInjector2(AppComponent2 component ) {

        this.component = component;
    }
}
