/*
 * Casts each injectMembers target to SplashFragment, raising ClassCastException for other target
 * types; the component passed to the constructor is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding2;
import com.milalia.eptt.android.fragment.SplashFragment;

public final class SplashFragmentInjectorAlt3 implements ContextualBinding2
{
    public SplashFragmentInjectorAlt3(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        SplashFragment fragment = (SplashFragment)target;
        throw null;
    }
}
