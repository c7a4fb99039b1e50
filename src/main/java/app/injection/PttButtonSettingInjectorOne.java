/*
 * Binds a PTTButtonSettingFragment for ContextualBinding26. bind casts its argument, so any other
 * non-null type throws ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingInjectorOne implements ContextualBinding26 {


    public PttButtonSettingInjectorOne(AppComponent2 appComponent) {
    }

    @Override
    public void bind(Object arg0) {
        PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) arg0;
        throw null;
    }
}
