/*
 * Casts the injectMembers target to AboutFragment, so a target of another type raises
 * ClassCastException; the constructor stores nothing from its component.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjectorAlt implements ContextualBinding13
{
    public AboutFragmentInjectorAlt(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        AboutFragment fragment = (AboutFragment)target;
        throw null;
    }
}
