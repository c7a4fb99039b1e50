/*
 * Binds RecentsListFragment as a ContextualBinding7. It stores only the TabFragmentFactoryMap it
 * is given and ignores the component.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector7 implements ContextualBinding7 {
    public final TabFragmentFactoryMap tabFactoryMap;

    public RecentsListInjector7(AppComponent2 component, TabFragmentFactoryMap tabFactoryMap) {
        this.tabFactoryMap = tabFactoryMap;
    }

    @Override
    public void injectMembers(Object recentFragment) {
        // Casting before buildInjector means an argument of the wrong type fails with
        // ClassCastException before tabFactoryMap is touched.
        RecentsListFragment recentListFragment = (RecentsListFragment) recentFragment;
        tabFactoryMap.buildInjector();
        throw null;
    }
}
