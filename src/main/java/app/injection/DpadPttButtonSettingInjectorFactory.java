/*
 * Turns a DpadPttButtonSettingFragment into a new DpadPttButtonSettingInjector2 built from the
 * held AppComponent2; the getClass() call makes a null argument throw NullPointerException first.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingInjectorFactory implements kb.a_2 {
    public final AppComponent2 component;

    public DpadPttButtonSettingInjectorFactory(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final kb.b_2 a(Object o) {
        ((DpadPttButtonSettingFragment) o).getClass();
        return new DpadPttButtonSettingInjector2(component);
    }
}
