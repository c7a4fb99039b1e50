/*
 * ContextualBinding20 injector for EmailSupportFragment; its constructor ignores the
 * AppComponent2, and inject casts the instance, throwing ClassCastException for other types.
 */
package app.injection;

import app.di.factory.ContextualBinding20;
import com.milalia.eptt.android.fragment.EmailSupportFragment;

public final class EmailSupportAltInjector implements ContextualBinding20 {
    public EmailSupportAltInjector(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        EmailSupportFragment fragment = (EmailSupportFragment) instance;
        throw null;
    }
}
