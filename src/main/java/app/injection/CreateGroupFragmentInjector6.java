package app.injection;

import androidx.lifecycle.ViewModelProvider;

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
        CreateGroupFragment fragment = (CreateGroupFragment) arg;
        // Unlike the other fields, the dispatching injector comes from the parent component
        // rather than the app component.
        fragment.androidInjector = dependencies.createInjectorMap();
        AppComponent2 appComponent = component;
        // Provider results are cast to each field's type, so a provider bound to an incompatible
        // type throws ClassCastException at injection time.
        fragment.uiTunables = appComponent.networkClientG0.get();
        fragment.dialogFactory = appComponent.pttRouterK1.get();
        fragment.viewModelFactory = appComponent.viewModelMapW2.get();
        fragment.orientationManager = appComponent.pttRecordF1.get();
        fragment.appViewState = appComponent.pttChannelD1.get();
        fragment.groupListUseCase = appComponent.pushX0.get();
        fragment.commonUseCase = appComponent.userStoreK0.get();
        fragment.backPressUseCase = appComponent.messageFactoryC3.get();
        fragment.pttVmUseCaseImpl = appComponent.composeFactoryD3.get();
        fragment.refreshPresenceUseCase = appComponent.pttCodecG1.get();
    }
}
