/*
 * Implements FeatureComponentSeven for DpadEmailSupport; a() casts the argument and then throws
 * NullPointerException via throw null.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportStub implements FeatureComponentSeven {
    public DpadEmailSupportStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadEmailSupport target = (DpadEmailSupport) obj; throw null; }
}
