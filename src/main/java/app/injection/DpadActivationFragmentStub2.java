/*
 * Implements FeatureComponentTwo for DpadActivationFragment; dependencyRoot is ignored, and a()
 * casts the argument and then throws NullPointerException via throw null.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentStub2 implements FeatureComponentTwo {
    public DpadActivationFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadActivationFragment target = (DpadActivationFragment) obj; throw null; }
}
