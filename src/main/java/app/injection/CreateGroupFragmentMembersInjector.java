/*
 * Implements ContextualBinding19 for CreateGroupFragment and ignores its constructor argument. a
 * casts the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentMembersInjector implements ContextualBinding19 {
    public CreateGroupFragmentMembersInjector(final AppComponent2 appComponent2) {
    }

    @Override
    public final void a(final Object bean) {
        final CreateGroupFragment target = (CreateGroupFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
