/*
 * Fills the fields of a MapFragment from the application component and an activity-level injector,
 * both stored by the constructor. a(...) casts its argument and sets androidInjector from the
 * injector's createInjectorMap. It then assigns each remaining field from one of the component's
 * providers via get(), cast to that field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.call.modes.ContactsCallMode;
import app.googlemap.state2.LocationState;
import app.di.factory.ContextualBinding23;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.EventLoggerUseCase;
import app.state.FlagStates;
import ui.tab.OrientationManager;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.googlemap.domain.TrackingUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class MapFragmentInjector3 implements ContextualBinding23 {
    public final AppComponent2 component;
    public final PttActivityInjector provider; // provider is of type PttActivityInjector

    public MapFragmentInjector3(AppComponent2 appComponent, PttActivityInjector pttInjector) {
        this.component = appComponent;
        this.provider = pttInjector;
    }

    @Override
    public final void a(Object instance) {
        // A non-MapFragment argument fails here with ClassCastException before any field is
        // written.
        MapFragment f = (MapFragment) instance;
        // The only field not taken from component; it comes from the activity-level injector
        // passed to the constructor.
        f.androidInjector = provider.createInjectorMap();
        // Each cast is checked at run time. A mismatch throws ClassCastException and leaves the
        // fields above it already set, so the order of these lines decides how far a failed
        // injection gets.
        f.uiTunables = (PlatformFlags) component.networkClientG0.get();
        f.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        f.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        f.orientationManager = (OrientationManager) component.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1; whether they hold the
        // same object depends on that provider's get().
        f.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        f.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
        f.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
        f.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        f.callManagerUseCase = (CallManager) component.audioZ0.get();
        f.flagStates = (FlagStates) component.flagStates.get();
        f.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
        f.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
        f.locationState = (LocationState) component.imageLoader.get();
        f.trackingUseCase = (TrackingUseCase) component.trackingUseCase.get();
        f.eventLogger = (EventLoggerUseCase) component.pttLimiter.get();
        f.originateCallMaps = (ContactsCallMode) component.contactsCallMode.get();
    }
}
