/*
 * Member injector for CreateGroupFragment, bound as ContextualBinding19; inject casts the given
 * object to CreateGroupFragment, and the constructor keeps nothing from the component.
 */
package app.injection;

import app.di.factory.ContextualBinding19;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector implements ContextualBinding19 {
    public CreateGroupFragmentInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) obj;
        throw null;
    }
}
