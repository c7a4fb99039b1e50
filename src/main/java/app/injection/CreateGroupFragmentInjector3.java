/*
 * Second ContextualBinding19 injector for CreateGroupFragment with the same contract; the cast in
 * inject rejects any other non-null type with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

import app.di.factory.ContextualBinding19;

public final class CreateGroupFragmentInjector3 implements ContextualBinding19 {
    public CreateGroupFragmentInjector3(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        CreateGroupFragment fragment = (CreateGroupFragment) instance;
        throw null;
    }
}
