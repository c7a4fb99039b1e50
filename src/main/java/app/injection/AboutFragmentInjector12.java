/*
 * Casts each injectMembers target to AboutFragment, raising ClassCastException for other types;
 * the constructor keeps nothing from the given component.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;

public final class AboutFragmentInjector12 implements ContextualBinding13
{
    public AboutFragmentInjector12(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        AboutFragment fragment = (AboutFragment)target;
        throw null;
    }
}
