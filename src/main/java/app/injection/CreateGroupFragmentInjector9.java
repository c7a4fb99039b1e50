/*
 * CreateGroupFragment binding whose constructor keeps no reference to the AppComponent2. Its a
 * method casts the target to CreateGroupFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding19;
import com.milalia.eptt.android.fragment.CreateGroupFragment;

public final class CreateGroupFragmentInjector9 implements ContextualBinding19 {

    public CreateGroupFragmentInjector9(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        CreateGroupFragment instance = (CreateGroupFragment) target;
        throw null;
    }
}
