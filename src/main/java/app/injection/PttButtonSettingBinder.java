/*
 * ContextualBinding26 binding for PTTButtonSettingFragment, returned by PttButtonSettingFactory
 * for type 25; a(Object) casts its target to that fragment first.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PttButtonSettingBinder implements ContextualBinding26 {

    public PttButtonSettingBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        PTTButtonSettingFragment instance = (PTTButtonSettingFragment) target;
        throw null;
    }
}
