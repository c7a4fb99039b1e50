/*
 * Binding for CreateGroupFragment under ContextualBinding19; a casts the instance, so other types
 * raise ClassCastException, and the constructor ignores the app component.
 */
package app.injection;

import app.di.factory.ContextualBinding19;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector13 implements ContextualBinding19 {
    public CreateGroupFragmentInjector13(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
