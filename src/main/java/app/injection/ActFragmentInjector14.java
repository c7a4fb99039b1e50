/*
 * ActFragment binding whose constructor drops the AppComponent2. Its a method casts the target to
 * ActFragment, so any other type raises ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding17;
import com.milalia.eptt.android.fragment.ActFragment;

public final class ActFragmentInjector14 implements ContextualBinding17 {

    public ActFragmentInjector14(AppComponent2 component) {}

    @Override
    public final void a(Object target) {
        ActFragment instance = (ActFragment) target;
        throw null;
    }
}
