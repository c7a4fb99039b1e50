/*
 * Performs field injection for a CreateGroupFragment. a first takes the dispatching injector from
 * the parent component, then reads one value from each app-component provider and assigns it to
 * the matching fragment field. Both components are stored at construction and only read afterward.
 */
package app.injection;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

/**
 * Fills a CreateGroupFragment's fields from the app component and its parent ActivityInjectorComponent.
 */
public final class CreateGroupFragmentInjector6 implements app.di.factory.ContextualBinding19 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent dependencies;

    public CreateGroupFragmentInjector6(
            AppComponent2 appComponent, ActivityInjectorComponent appSubcomponent) {
        this.component = appComponent;
        this.dependencies = appSubcomponent;
    }

    @Override
    public final void a(Object arg) {
        // An argument of another type fails here with ClassCastException before any field is
        // written.
        CreateGroupFragment fragment = (CreateGroupFragment) arg;
        // Unlike the other fields, the dispatching injector comes from the parent component
        // rather than the app component.
        fragment.androidInjector = dependencies.createInjectorMap();
        AppComponent2 appComponent = component;
        // Each get() result is cast to the field's declared type. A provider returning another
        // type throws ClassCastException, which leaves the fields above already set and those
        // below untouched.
        fragment.uiTunables = (app.ui.tunable.PlatformFlags) appComponent.networkClientG0.get();
        fragment.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) appComponent.pttRouterK1.get();
        // Assigned without a cast, so the provider's declared type already matches the field.
        fragment.viewModelFactory = appComponent.viewModelMapW2.get();
        fragment.orientationManager = (ui.tab.OrientationManager) appComponent.pttRecordF1.get();
        fragment.appViewState = (com.milalia.eptt.android.viewState.AppViewStateManager) appComponent.pttChannelD1.get();
        fragment.groupListUseCase = (app.state.GroupActions) appComponent.pushX0.get();
        fragment.commonUseCase = (app.state.CoreStateAccessor) appComponent.userStoreK0.get();
        fragment.backPressUseCase = (app.state.FlagStates) appComponent.flagStates.get();
        fragment.pttVmUseCaseImpl = (com.milalia.eptt.android.domain.PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (com.milalia.eptt.android.domain.RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
    }
}
