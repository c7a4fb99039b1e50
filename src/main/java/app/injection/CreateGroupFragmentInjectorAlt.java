/*
 * Injector bound as ContextualBinding19 for CreateGroupFragment that takes an AppComponent but
 * stores nothing; inject casts its argument to CreateGroupFragment.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

import app.di.factory.ContextualBinding19;

public final class CreateGroupFragmentInjectorAlt implements ContextualBinding19 {

    public CreateGroupFragmentInjectorAlt(AppComponent component) {
    }

    @Override
    public final void inject(Object o) {
        CreateGroupFragment fragment = (CreateGroupFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
