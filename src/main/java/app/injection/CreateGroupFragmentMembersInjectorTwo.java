/*
 * Implements ContextualBinding19 for CreateGroupFragment without storing the container. a casts
 * the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentMembersInjectorTwo implements ContextualBinding19 {
    public CreateGroupFragmentMembersInjectorTwo(AppComponent2 container) {
    }

    @Override
    public final void a(final Object bean) {
        final CreateGroupFragment target = (CreateGroupFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
