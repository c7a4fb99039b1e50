/*
 * Casts the injectMembers target to ActivationFragment, raising ClassCastException for other
 * target types; the component passed to the constructor is not stored.
 */
package app.injection;

import app.di.factory.ContextualBinding14;
import com.milalia.eptt.android.fragment.ActivationFragment;

public final class ActivationFragmentInjector14 implements ContextualBinding14
{
    public ActivationFragmentInjector14(final AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object target)
    {
        ActivationFragment fragment = (ActivationFragment)target;
        throw null;
    }
}
