/*
 * Injects a ViewImageFragment. inject first casts its Object target to ViewImageFragment, so any
 * other type fails with ClassCastException right away.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ViewImageFragment;
import app.di.factory.ContextualBinding6;

public final class ViewImageFragmentInjector13 implements ContextualBinding6 {

    public ViewImageFragmentInjector13(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object target) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) target;

        throw null;
    }
}
