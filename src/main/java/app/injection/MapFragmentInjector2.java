/*
 * Injects a MapFragment with the same base fields as the channel list injector, plus location,
 * tracking, event logging and a call-mode object. The injector map comes from the
 * ActivityInjectorComponent passed to the constructor. Every other field is read from a provider
 * on the shared component and cast to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.call.modes.ContactsCallMode;
import app.di.factory.ContextualBinding23;
import app.googlemap.state2.LocationState;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.EventLoggerUseCase;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.googlemap.domain.TrackingUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class MapFragmentInjector2 implements ContextualBinding23 {
  /**
   * Supplies the fragment's androidInjector map through createInjectorMap on each injection.
   */
  public final ActivityInjectorComponent mapProvider;

  public final AppComponent2 component;

  public MapFragmentInjector2(AppComponent2 component,
      ActivityInjectorComponent mapProvider) {
    this.component = component;
    this.mapProvider = mapProvider;
  }

  @Override
  public void a(Object instance) {
    // Other argument types throw ClassCastException here; a failing cast on a later line leaves
    // the fields above it already assigned.
    MapFragment injectee = (MapFragment) instance;
    injectee.androidInjector = mapProvider.createInjectorMap();
    injectee.uiTunables = (PlatformFlags) component.networkClientG0.get();
    injectee.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    injectee.orientationManager = (OrientationManager) component.pttRecordF1.get();
    // appViewState and viewStateManager are both read from pttChannelD1, and commonUseCase below
    // comes from userStoreK0.
    injectee.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    injectee.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    injectee.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
    injectee.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    injectee.callManagerUseCase = (CallManager) component.audioZ0.get();
    injectee.flagStates = (FlagStates) component.flagStates.get();
    injectee.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    injectee.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    // The four fields from here on are the map-specific additions; each is still cast, so a
    // mistyped provider fails at injection time.
    injectee.locationState = (LocationState) component.imageLoader.get();
    injectee.trackingUseCase = (TrackingUseCase) component.trackingUseCase.get();
    injectee.eventLogger = (EventLoggerUseCase) component.pttLimiter.get();
    injectee.originateCallMaps = (ContactsCallMode) component.contactsCallMode.get();
  }
}
