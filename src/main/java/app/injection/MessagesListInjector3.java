package app.injection;

import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.fragment.MessagesListFragment;

/**
 * Members injector for MessagesListFragment under TabFragmentInjector14 (MessagesListPresenterFactory2's
 * index 10): the fragment's injector map is the tab's, built again on every inject.
 */
public final class MessagesListInjector3 implements ContextualBinding12 {
  public final TabFragmentInjector14 helper;

  public MessagesListInjector3(AppComponent2 component, TabFragmentInjector14 helper) {
    this.helper = helper;
  }

  @Override
  public void inject(Object instance) {
    ((MessagesListFragment) instance).androidInjector = helper.createMapFactory();
  }
}
