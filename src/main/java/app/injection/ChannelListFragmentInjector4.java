/*
 * Fills the dependency fields of a ChannelListFragment. The constructor keeps the shared component
 * and a TabFragmentMembersInjector. a(Object) builds the fragment's injector map from the
 * TabFragmentMembersInjector. It pulls every other value from a provider on the component and
 * casts each one to the field's type. Nothing is cached here, so each call to a(Object) asks the
 * providers again.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding3;
import app.ui.tunable.PlatformFlags;
import app.state.CoreStateAccessor;
import app.state.CallManager;
import app.state.FlagStates;
import app.state.ListenerRegistry;
import app.ui.ChannelMenuHandler;
import app.ui2.ChannelListSwipeCallback;
import app.ui2.UserSortSwipeCallback;
import app.navigation.ViewPagerController;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ChannelListFragmentInjector4 implements ContextualBinding3 {
  /**
   * Source of the fragment's androidInjector map; buildAllBindingMap is called once per injection.
   */
  public final TabFragmentMembersInjector sessionProvider;

  /**
   * Holds the providers that supply every other injected field.
   */
  public final AppComponent2 component;

  public ChannelListFragmentInjector4(AppComponent2 component,
      TabFragmentMembersInjector sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(Object instance) {
    // An argument that is not a ChannelListFragment fails here with ClassCastException before any
    // field is set. A null passes the cast and then throws NullPointerException at the first field
    // write, after buildAllBindingMap has already run.
    ChannelListFragment injectee = (ChannelListFragment) instance;
    injectee.androidInjector = sessionProvider.buildAllBindingMap();
    // Each get() result is cast to its field type, so a provider bound to the wrong type shows up
    // as ClassCastException at injection time, with the earlier fields already set.
    injectee.uiTunables = (PlatformFlags) component.networkClientG0.get();
    injectee.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    injectee.orientationManager = (OrientationManager) component.pttRecordF1.get();
    // appViewState and viewStateManager both come from pttChannelD1; whether they end up holding
    // one instance depends on that provider.
    injectee.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    injectee.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    injectee.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
    // commonUseCase here and common further down are both read from userStoreK0.
    injectee.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    injectee.callManagerUseCase = (CallManager) component.audioZ0.get();
    injectee.flagStates = (FlagStates) component.flagStates.get();
    injectee.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    injectee.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    injectee.common = (CoreStateAccessor) component.userStoreK0.get();
    ListenerRegistry listenerRegistry = (ListenerRegistry) component.listenerRegistry.get();
    injectee.menuHandler = (ChannelMenuHandler) component.channelMenuHandler.get();
    ViewPagerController viewPagerController = (ViewPagerController) component.viewPagerManager.get();
    injectee.swipeCallBack = (ChannelListSwipeCallback) component.channelListSwipeCallback.get();
    injectee.userSortDragCallback = (UserSortSwipeCallback) component.settingsStore.get();
    injectee.contactUsecase = (ContactListUseCase) component.contactListUseCase.get();
    injectee.channels = (ChannelListUseCase) component.channelListUseCase.get();
    injectee.emergencyUseCase = (EmergencyUseCase) component.emergencyUseCase.get();
  }
}
