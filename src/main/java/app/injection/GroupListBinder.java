/*
 * Binding for GroupListFragment that keeps the TabFragmentBindings given at construction;
 * a(Object) casts its target, then has that controller run buildProviderMap().
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListBinder implements ContextualBinding9 {
    public final TabFragmentBindings controller;

    public GroupListBinder(AppComponent2 app, TabFragmentBindings controller) {
        this.controller = controller;
    }

    @Override
    public void a(Object target) {
        GroupListFragment instance = (GroupListFragment) target;
        controller.buildProviderMap();
        throw null;
    }
}
