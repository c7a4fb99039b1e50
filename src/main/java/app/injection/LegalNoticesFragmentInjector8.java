/*
 * Implements ContextualBinding22 for LegalNoticesFragment; a() casts its argument and sets no
 * field, unlike LegalNoticesFragmentMembersInjector, which fills them under the same interface.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFragmentInjector8 implements ContextualBinding22 {
    public LegalNoticesFragmentInjector8(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final LegalNoticesFragment instance = (LegalNoticesFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
