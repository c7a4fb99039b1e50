/*
 * Fills a MapFragment's injected fields. injectFragment casts the object, takes androidInjector
 * from the AppSubcomponent's buildFragmentInjectorMap, and takes every other field from a provider
 * on component, calling get() anew for each assignment. Assignments run top to bottom, so an
 * exception from one provider leaves the earlier fields already set.
 */
package app.injection;

import app.call.modes.ContactsCallMode;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.googlemap.domain.TrackingUseCase;
import app.di.factory.ContextualBinding23;
import app.googlemap.state2.LocationState;

public final class MapFragmentMembersInjector implements ContextualBinding23 {
    public final AppComponent2 component;
    public final AppSubcomponent factory;

    public MapFragmentMembersInjector(AppComponent2 component, AppSubcomponent factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public final void injectFragment(Object instance) {
        MapFragment instance2 = (MapFragment) instance;
        instance2.androidInjector = factory.buildFragmentInjectorMap();
        // This block, through refreshPresenceUseCase, reads the same providers into the same
        // fields as OauthFragmentMembersInjector.
        instance2.uiTunables = component.networkClientG0.get();
        instance2.dialogFactory = component.pttRouterK1.get();
        instance2.viewModelFactory = component.viewModelMapW2.get();
        instance2.orientationManager = component.pttRecordF1.get();
        instance2.appViewState = component.pttChannelD1.get();
        instance2.permissionQueueUseCase = component.pttQueueN1.get();
        // pttChannelD1 is read a second time, so appViewState and viewStateManager both come from
        // it through separate get() calls.
        instance2.viewStateManager = component.pttChannelD1.get();
        instance2.commonUseCase = component.userStoreK0.get();
        instance2.callManagerUseCase = component.audioZ0.get();
        instance2.flagStates = component.flagStates.get();
        instance2.pttViewModelUseCase = component.pttViewModelUseCase.get();
        instance2.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // These three providers return a wider type than the field, so each value is cast, and a
        // provider yielding another type throws ClassCastException here.
        instance2.locationState = (LocationState) component.imageLoader.get();
        instance2.trackingUseCase = (TrackingUseCase) component.trackingUseCase.get();
        instance2.eventLogger = component.pttLimiter.get();
        instance2.originateCallMaps = (ContactsCallMode) component.contactsCallMode.get();
    }
}
