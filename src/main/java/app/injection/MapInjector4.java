/*
 * Fills a MapFragment's injectable fields in one inject call. androidInjector comes from the
 * AppComponent's createRegistry, and every other value comes from a provider field of
 * AppComponent2, cast to the field's type. Writes run top to bottom, so a failed cast leaves
 * earlier fields already set.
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

public final class MapInjector4 implements ContextualBinding23 {
    /**
     * Supplies every provider read in inject.
     */
    public final AppComponent2 appComponent;
    /**
     * Used only for the androidInjector registry.
     */
    public final AppComponent dataSource;

    public MapInjector4(AppComponent2 value, AppComponent value2) {
        appComponent = value;
        dataSource = value2;
    }

    @Override
    public void inject(Object value) {
        // A non-null object that is not a MapFragment fails here with ClassCastException before
        // any write.
        MapFragment mapFragment = (MapFragment) value;
        mapFragment.androidInjector = dataSource.createRegistry();
        mapFragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        mapFragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
        mapFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        mapFragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
        mapFragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
        mapFragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        // Second get() on pttChannelD1; viewStateManager and appViewState share one object only if
        // that provider returns the same instance.
        mapFragment.viewStateManager = (AppViewStateManager) appComponent.pttChannelD1.get();
        mapFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
        mapFragment.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        mapFragment.flagStates = (FlagStates) appComponent.flagStates.get();
        mapFragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        mapFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        // locationState is filled from the imageLoader provider; its result must be a
        // LocationState or the cast throws.
        mapFragment.locationState = (LocationState) appComponent.imageLoader.get();
        mapFragment.trackingUseCase = (TrackingUseCase) appComponent.trackingUseCase.get();
        // eventLogger likewise comes from pttLimiter and must cast to EventLoggerUseCase.
        mapFragment.eventLogger = (EventLoggerUseCase) appComponent.pttLimiter.get();
        mapFragment.originateCallMaps = (ContactsCallMode) appComponent.contactsCallMode.get();
    }
}
