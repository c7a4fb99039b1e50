/*
 * Casts the injectMembers target to ViewImageFragment, so any other type raises
 * ClassCastException; the constructor accepts a component but keeps no reference to it.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector15 implements ContextualBinding6
{
    public ViewImageFragmentInjector15(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        ViewImageFragment fragment = (ViewImageFragment)target;
        throw null;
    }
}
