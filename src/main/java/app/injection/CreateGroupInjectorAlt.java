/*
 * Ignores its AppComponent2 argument; inject casts the target to CreateGroupFragment and then
 * throws NullPointerException through throw null, never returning normally.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupInjectorAlt implements ContextualBinding19 {
    public CreateGroupInjectorAlt(AppComponent2 featureModule) {
    }

    @Override
    public final void inject(Object fragment) {
        CreateGroupFragment frag = (CreateGroupFragment) fragment;
        throw null;
    }

}
