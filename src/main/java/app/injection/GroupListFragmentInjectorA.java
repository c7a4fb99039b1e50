/*
 * Fills a GroupListFragment's fields: a casts the object and hands it to injectGroupListFragment,
 * which takes the injector table from the tab component's buildFactoryMap and every other value
 * from app component providers. The stores up to refreshPresenceUseCase follow the same order and
 * providers TabFragmentInjector3 uses for a TabFragment; after them come a GroupListPresenter
 * built per call and the swipe, callee and member helpers.
 */
package app.injection;

import app.di.factory.ContextualBinding9;
import app.ui.GroupListPresenter;
import com.milalia.eptt.android.fragment.GroupListFragment;

public final class GroupListFragmentInjectorA implements ContextualBinding9 {
  public final AppComponent2 appComponent;

  /**
   * Used here only for its buildFactoryMap, so the fragment's table carries this tab component's
   * eight factories along with the app and activity entries.
   */
  public final TabFragmentInjector3 tabComponent;

  public GroupListFragmentInjectorA(AppComponent2 appComponent,
      TabFragmentInjector3 tabComponent) {
    this.appComponent = appComponent;
    this.tabComponent = tabComponent;
  }

  @Override
  public void a(Object instance) {
    injectGroupListFragment((GroupListFragment) instance);
  }

  private GroupListFragment injectGroupListFragment(GroupListFragment instance) {
    instance.androidInjector = tabComponent.buildFactoryMap();
    instance.uiTunables = appComponent.networkClientG0.get();
    instance.dialogFactory = appComponent.pttRouterK1.get();
    instance.viewModelFactory = appComponent.viewModelMapW2.get();
    instance.orientationManager = appComponent.pttRecordF1.get();
    instance.appViewState = appComponent.pttChannelD1.get();
    instance.permissionQueueUseCase = appComponent.pttQueueN1.get();
    instance.viewStateManager = appComponent.pttChannelD1.get();
    instance.commonUseCase = appComponent.userStoreK0.get();
    instance.callManagerUseCase = appComponent.audioZ0.get();
    instance.flagStates = appComponent.flagStates.get();
    instance.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
    instance.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
    // A new presenter is created on each injection. Its first argument uses userStoreK0, the
    // provider also behind coreStateAccessor and commonUseCase.
    instance.menuHandler = new GroupListPresenter(appComponent.userStoreK0.get(), appComponent.pushX0.get(), appComponent.defaultCalleeUseCase.get(), appComponent.dialogUseCase.get());
    instance.swipeCallBack = appComponent.groupListSwipeCallback.get();
    // Fetched with its own get() call, separate from the one handed to the presenter above, so the
    // presenter and this field share one object only if that provider returns the same instance
    // each time.
    instance.defaultCalleeUsc = appComponent.defaultCalleeUseCase.get();
    instance.grpMemberUtilImpl = appComponent.chatHistoryStore.get();
    // The provided value is not used.
    appComponent.pushX0.get();
    instance.commonUseCase = appComponent.userStoreK0.get();
    return instance;
  }
}
