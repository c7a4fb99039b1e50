/*
 * Binds AboutFragment targets. The constructor keeps no reference to its AppComponent2, and a
 * casts its argument, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector10 implements ContextualBinding13 {

    public AboutFragmentInjector10(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        AboutFragment instance = (AboutFragment) target;
        throw null;
    }
}
