/*
 * Injector for CreateGroupFragment; the constructor takes the app component but keeps no state,
 * and a casts its argument to CreateGroupFragment.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector7 implements ContextualBinding19 {

    public CreateGroupFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        CreateGroupFragment f = (CreateGroupFragment) instance;
        throw null;
    }
}
