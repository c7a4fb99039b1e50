/*
 * A second members injector for PTTButtonSettingFragment under ContextualBinding26; it ignores its
 * builder, and injectMembers casts its argument to that fragment.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingSecondaryInjector
        implements ContextualBinding26 {

    public PttButtonSettingSecondaryInjector(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) o;
        throw null;
    }
}
