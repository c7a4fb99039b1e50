/*
 * Implements a_2 for DpadMessageListFragment targets. createInjector casts and dereferences the
 * target, so null raises NullPointerException. It then returns a new
 * DpadMessageListFragmentInjector13 built from the stored AppComponent2.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

import kb.a_2;
import kb.b_2;

public final class DpadMessageListChildProvider implements a_2 {
    public final AppComponent2 appComponent;

    public DpadMessageListChildProvider(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final b_2 createInjector(Object target) {
        ((DpadMessageListFragment) target).getClass();
        return new DpadMessageListFragmentInjector13(appComponent);
    }
}
