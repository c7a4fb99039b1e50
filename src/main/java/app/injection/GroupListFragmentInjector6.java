/*
 * Injection for GroupListFragment that calls buildViewModelMap on the stored
 * ViewModelFactoryMapFull, then throws NullPointerException, so that call runs each time while the
 * fragment receives no field.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjector6 implements ContextualBinding9 {
  public final ViewModelFactoryMapFull groupHelper;

  public GroupListFragmentInjector6(AppComponent2 component, ViewModelFactoryMapFull groupHelper) {

    this.groupHelper = groupHelper;
  }

  @Override
  public void injectMembers(Object target) {
    GroupListFragment instance = (GroupListFragment) target;
    groupHelper.buildViewModelMap();
    throw new NullPointerException();
  }
}
