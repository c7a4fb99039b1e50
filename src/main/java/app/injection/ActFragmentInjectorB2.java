/*
 * Binds ActFragment as a ContextualBinding17, but unlike ActFragmentInjector16 its constructor
 * takes only the component and keeps nothing.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjectorB2 implements ContextualBinding17
{
    public ActFragmentInjectorB2(AppComponent2 component)
    {
    }

    @Override
    public void injectMembers(Object obj)
    {
        ActFragment actfragment = (ActFragment)obj;
        throw null;
    }
}
