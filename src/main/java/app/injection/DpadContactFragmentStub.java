/*
 * Implements FeatureComponentSix for DpadContactFragment; a() casts the argument, sets nothing and
 * throws NullPointerException through throw null.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentStub implements FeatureComponentSix {
    public DpadContactFragmentStub(AppComponent2 dependencyRoot) {}
    @Override public void a(Object obj) { DpadContactFragment target = (DpadContactFragment) obj; throw null; }
}
