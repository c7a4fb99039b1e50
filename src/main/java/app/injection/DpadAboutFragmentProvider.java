/*
 * Returns a new DpadAboutMembersInjector that shares the stored app component for each
 * DpadAboutFragment; the cast and getClass() call first reject a wrong type or null.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import kb.a_2;
import kb.b_2;

public final class DpadAboutFragmentProvider implements a_2 {
    public final AppComponent2 component;

    public DpadAboutFragmentProvider(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final b_2 a(Object fragment) {
        ((DpadAboutFragment) fragment).getClass();
        return new DpadAboutMembersInjector(component);
    }
}
