package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.domain.DialogUseCase;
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
        // The dispatching injector comes from the main fragment component, not the app component,
        // and is set before every other field.
        fragment.androidInjector = dependencies.createInjectorMap();
        AppComponent2 appComponent = component;
        fragment.uiController = (ui.UiController) appComponent.uiControllerProvider.get();
        fragment.dialogManager = (com.milalia.eptt.android.dialog.DialogManager) appComponent.dialogManagerProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        fragment.navigationController = (com.milalia.eptt.android.navigation.ESChatNavigation) appComponent.pttRecordQ1.get();
        fragment.viewStateManager = (com.milalia.eptt.android.viewState.ViewStateManager) appComponent.pttChannelD1.get();
        // Arguments are positional and two types repeat: GroupActions first and seventh,
        // ContactListUseCase fourth and fifth. A reorder still compiles but wires the handler
        // differently.
        fragment.contextMenuHandler = new com.milalia.eptt.android.contextmenus.handler.RecentsContextMenuHandler(
                (app.state.GroupActions) appComponent.pushX0.get(),
                (app.state.CoreStateAccessor) appComponent.userStoreK0.get(),
                createDependencies(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.networkW0.get(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.networkW0.get(),
                AppComponent2.createActionHelper(appComponent),
                (app.state.GroupActions) appComponent.pushX0.get(),
                (data.RecentsRepository) appComponent.recentsRepositoryProvider.get(),
                (DialogUseCase) appComponent.pttMapY1.get(),
                (ui.UiController) appComponent.uiControllerProvider.get());
        fragment.groupActions = (app.state.GroupActions) appComponent.pushX0.get();
        fragment.contactListUseCase = (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.networkW0.get();
        fragment.coreStateAccessor = (app.state.CoreStateAccessor) appComponent.userStoreK0.get();
        fragment.actionHelper = AppComponent2.createActionHelper(appComponent);
        // createDependencies builds a new CallStateUseCase on every call, so this field and the
        // context menu handler hold separate instances.
        fragment.callStateUseCase = createDependencies();
        // This comes from the same provider as viewStateManager. Whether both fields share one
        // instance depends on that provider's scope.
        fragment.listViewStateManager = (com.milalia.eptt.android.viewState.ViewStateManager) appComponent.pttChannelD1.get();
        fragment.recentsUseCase = (com.milalia.eptt.android.domain.RecentsUseCase) appComponent.recentsUseCaseProvider.get();
    }

    /**
     * Builds a fresh CallStateUseCase from four app-component providers each time it is called.
     * Nothing is cached between calls.
     */
    public final data.CallStateUseCase createDependencies() {
        AppComponent2 appComponent = component;
        data.CallStateUseCase callStateUseCase = new data.CallStateUseCase(
                (app.state.CoreStateAccessor) appComponent.userStoreK0.get(),
                (com.milalia.eptt.android.domain.ContactListUseCase) appComponent.networkW0.get(),
                (app.state.GroupActions) appComponent.pushX0.get(),
                (com.milalia.eptt.android.domain.DefaultCalleeUseCase) appComponent.mediaY0.get()
        );

        return callStateUseCase;
    }
}
