/*
 * Another CreateGroupFragment binding under ContextualBinding19 with no fields; a casts its
 * argument to CreateGroupFragment, and a mismatched type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjectorB implements ContextualBinding19 {
    public CreateGroupFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        CreateGroupFragment createGroupFragment = (CreateGroupFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
