/*
 * Member injector for RecentsListFragment that keeps only its FragmentInjectorProvider2,
 * discarding the app component. Its a method casts the argument, calls createInjectorMap on that
 * helper, discards the result, then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentHelperInjector implements app.di.factory.ContextualBinding7 {
    public final FragmentInjectorProvider2 helper;

    public RecentsListFragmentHelperInjector(
        AppComponent2 appComponent,
        FragmentInjectorProvider2 recentsListFragmentHelperComponent) {
        this.helper = recentsListFragmentHelperComponent;
    }

    @Override
    public final void a(Object arg) {
        RecentsListFragment recentsListFragment = (RecentsListFragment) arg;
        helper.createInjectorMap();
        throw null;
    }
}
