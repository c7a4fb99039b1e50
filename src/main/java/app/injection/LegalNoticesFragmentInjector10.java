/*
 * LegalNoticesFragment binding that keeps no reference to its AppComponent2. Its a method casts
 * the target to LegalNoticesFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector10 implements ContextualBinding22 {

    public LegalNoticesFragmentInjector10(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        LegalNoticesFragment instance = (LegalNoticesFragment) target;
        throw null;
    }
}
