/*
 * Members injector for ViewImageFragment that ignores its AppComponent2 builder; injectMembers
 * casts the argument, so other types fail with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector7
        implements ContextualBinding6 {

    public ViewImageFragmentInjector7(AppComponent2 builder){}

    @Override
    public final void injectMembers(Object o) {
        ViewImageFragment instance = (ViewImageFragment) o;
        throw null;
    }
}
