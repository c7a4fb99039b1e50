/*
 * LegalNoticesFragment binding that stores nothing; a() casts its argument to LegalNoticesFragment
 * and then throws null on every call.
 */
package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

public final class LegalNoticesFallbackInjector implements ContextualBinding22 {

    public LegalNoticesFallbackInjector(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        throw null;
    }
}
