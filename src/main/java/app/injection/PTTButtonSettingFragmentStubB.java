/*
 * Binds PTTButtonSettingFragment to ContextualBinding26, as PTTButtonSettingFragmentStubA also
 * does. The constructor ignores its AppComponent2, and a() only casts its argument; no field is
 * set.
 */
package app.injection;

import app.di.factory.ContextualBinding26;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;

public final class PTTButtonSettingFragmentStubB implements ContextualBinding26 {
    public PTTButtonSettingFragmentStubB(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) obj;
        throw new NullPointerException();
    }
}
