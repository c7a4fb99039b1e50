/*
 * Casts the object given to a into a DpadSettingsFragment, throwing ClassCastException otherwise,
 * then sets its configurationManager from the configManager provider of the AppComponent2 stored
 * by the constructor.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector14 implements FeatureComponentSixteen {
    public final AppComponent2 appComponent;

    public DpadSettingsFragmentInjector14(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void a(Object o) {
        DpadSettingsFragment fragment = (DpadSettingsFragment) o;
        fragment.configurationManager = this.appComponent.configManager.get();
        throw null;
    }
}
