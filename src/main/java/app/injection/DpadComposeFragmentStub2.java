/*
 * Implements FeatureComponentFive for DpadComposeFragment; a() casts the argument, sets nothing
 * and throws NullPointerException via throw null.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentStub2 implements FeatureComponentFive {
    public DpadComposeFragmentStub2(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadComposeFragment target = (DpadComposeFragment) obj; throw null; }
}
