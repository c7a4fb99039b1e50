/*
 * Member injector for CreateGroupFragment that ignores the app component; a casts the argument and
 * then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentStubInjector implements app.di.factory.ContextualBinding19 {

    public CreateGroupFragmentStubInjector(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        CreateGroupFragment fragment = (CreateGroupFragment) arg;
        throw null;
    }
}
