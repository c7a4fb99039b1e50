/*
 * Implements FeatureComponentNine for DpadInCallScreenFragment; dependencyRoot is ignored, and a()
 * casts the argument and then throws NullPointerException via throw null.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentStub2 implements FeatureComponentNine {
    public DpadInCallScreenFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadInCallScreenFragment target = (DpadInCallScreenFragment) obj; throw null; }
}
