/*
 * Performs field injection for a RecentsListFragment. a takes the dispatching injector from the
 * MainFragmentComponent, then pulls the remaining values from app-component providers in field
 * order. The RecentsMenuHandler and the CallEntryPolicy are constructed here rather than taken
 * from a provider. createDependencies builds the CallEntryPolicy and runs twice per injection:
 * once for the menu handler and once for recentCallUsc.
 */
package app.injection;

import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListFragmentInjector3 implements app.di.factory.ContextualBinding7 {
    public final AppComponent2 component;
    public final MainFragmentComponent dependencies;

    public RecentsListFragmentInjector3(
            AppComponent2 appComponent, MainFragmentComponent mainFragmentComponent) {
        this.component = appComponent;
        this.dependencies = mainFragmentComponent;
    }

    @Override
    public final void a(Object arg) {
        RecentsListFragment fragment = (RecentsListFragment) arg;
        // This is the only value taken from the MainFragmentComponent; every later field comes
        // from the app component.
        fragment.androidInjector = dependencies.createInjectorMap();
        AppComponent2 appComponent = component;
        // These five are assigned without casts, so the providers' declared types already match
        // the fields.
        fragment.uiTunables = appComponent.networkClientG0.get();
        fragment.dialogFactory = appComponent.pttRouterK1.get();
        fragment.viewModelFactory = appComponent.viewModelMapW2.get();
        fragment.orientationManager = appComponent.pttRecordF1.get();
        fragment.appViewState = appComponent.pttChannelD1.get();
        // Arguments follow the RecentsMenuHandler constructor's order. pushX0 and
        // contactListUseCase are each read twice in this list, so whether the handler gets one
        // object or two per provider depends on that provider's scope. The first
        // createDependencies call happens here.
        fragment.menuHandler = new com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler(
                appComponent.pushX0.get(),
                appComponent.userStoreK0.get(),
                createDependencies(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.contactListUseCase.get(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.contactListUseCase.get(),
                AppComponent2.createPlaybackUseCase(appComponent),
                (app.state.GroupActions) appComponent.pushX0.get(),
                (app.state.CallManager) appComponent.audioZ0.get(),
                appComponent.dialogUseCase.get(),
                (app.ui.tunable.PlatformFlags) appComponent.networkClientG0.get());
        // These providers were already read for the menu handler; each get() here is a separate
        // call on the same provider.
        fragment.groupListUseCase = (app.state.GroupActions) appComponent.pushX0.get();
        fragment.contactListUseCase = (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.contactListUseCase.get();
        fragment.cuc = (app.state.CoreStateAccessor) appComponent.userStoreK0.get();
        fragment.playBackUsc = AppComponent2.createPlaybackUseCase(appComponent);
        // createDependencies builds a new CallEntryPolicy on every call, so this field and the
        // context menu handler hold separate instances.
        fragment.recentCallUsc = createDependencies();
        // This comes from the same provider as appViewState. Whether both fields share one
        // instance depends on that provider's scope.
        fragment.viewStateManager = (com.milalia.eptt.android.viewState.AppViewStateManager) appComponent.pttChannelD1.get();
        fragment.displayNameUseCase = (com.milalia.eptt.android.domain.DisplayNameUseCase) appComponent.displayNameUseCase.get();
    }

    /**
     * Builds a fresh CallEntryPolicy from four app-component providers each time it is called.
     * Nothing is cached between calls.
     */
    public final app.state.CallEntryPolicy createDependencies() {
        AppComponent2 appComponent = component;
        // Providers are read in the argument order CallEntryPolicy's constructor takes. A failed
        // cast throws ClassCastException before the object is built.
        app.state.CallEntryPolicy callStateUseCase = new app.state.CallEntryPolicy(
                (app.state.CoreStateAccessor) appComponent.userStoreK0.get(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.contactListUseCase.get(),
                (app.state.GroupActions) appComponent.pushX0.get(),
                (com.milalia.eptt.android.domain.DefaultCalleeUseCase) appComponent.defaultCalleeUseCase.get()
        );

        return callStateUseCase;
    }
}
