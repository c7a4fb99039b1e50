package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.fragment.CreateGroupFragment;

/**
 * Fills a CreateGroupFragment's fields from the app component and its parent AppSubcomponent.
 */
public final class CreateGroupFragmentInjector6 implements app.di.factory.ContextualBinding19 {
    public final AppComponent2 component;
    public final AppSubcomponent dependencies;

    public CreateGroupFragmentInjector6(
            AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.dependencies = appSubcomponent;
    }

    @Override
    public final void a(Object arg) {
        CreateGroupFragment fragment = (CreateGroupFragment) arg;
        // Unlike the other fields, the dispatching injector comes from the parent AppSubcomponent
        // rather than the app component.
        fragment.androidInjector = dependencies.buildFragmentInjectorMap();
        AppComponent2 appComponent = component;
        // Provider results are cast to each field's type, so a provider bound to an incompatible
        // type throws ClassCastException at injection time.
        fragment.uiController = (ui.UiController) appComponent.uiControllerProvider.get();
        fragment.dialogManager = (com.milalia.eptt.android.dialog.DialogManager) appComponent.dialogManagerProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        fragment.navigationController = (com.milalia.eptt.android.navigation.ESChatNavigation) appComponent.pttRecordQ1.get();
        fragment.viewStateManager = (com.milalia.eptt.android.viewState.ViewStateManager) appComponent.pttChannelD1.get();
        fragment.groupActions = (app.state.GroupActions) appComponent.pushX0.get();
        fragment.coreStateAccessor = (app.state.CoreStateAccessor) appComponent.userStoreK0.get();
        fragment.groupRepository = (data.GroupRepository) appComponent.groupRepositoryProvider.get();
        fragment.createGroupUseCase = (com.milalia.eptt.android.domain.CreateGroupUseCase) appComponent.createGroupUseCaseProvider.get();
        fragment.groupMembersUseCase = (com.milalia.eptt.android.domain.GroupMembersUseCase) appComponent.groupMembersUseCaseProvider.get();
    }
}
