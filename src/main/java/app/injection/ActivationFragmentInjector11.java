/*
 * ActivationFragment binding that stores nothing from its AppComponent2. Its a method casts the
 * target to ActivationFragment, so a wrong type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector11 implements ContextualBinding14 {

    public ActivationFragmentInjector11(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        ActivationFragment instance = (ActivationFragment) target;
        throw null;
    }
}
