/*
 * Members injector for PTTButtonSettingFragment that keeps nothing from its AppComponent2;
 * injectMembers casts the argument, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingFragmentInjector6
        implements ContextualBinding26 {

    public PttButtonSettingFragmentInjector6(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) o;
        throw null;
    }
}
