package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

/**
 * Fills DpadContactFragment's injected fields. It keeps the app component as the source of every
 * provider and the host activity component as the source of the injector map.
 */
public final class DpadContactFragmentInjector implements FeatureComponentSix {
  public final AppComponent2 appComponent;
  public final HostActivityComponent activityComponent;

  public DpadContactFragmentInjector(AppComponent2 appComponent, HostActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object target) {
    // Any target that is not a DpadContactFragment fails here with ClassCastException.
    DpadContactFragment fragment = (DpadContactFragment) target;
    // The map comes from the host activity component rather than the app component, so nested
    // lookups go through the activity's bindings.
    fragment.androidInjector = activityComponent.createInjectorMap();
    AppComponent2 component = appComponent;
    fragment.uiTunables = (tunables.UiTunables) component.networkClientG0.get();
    fragment.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) component.pttRouterK1.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    fragment.messageUseCase = (messaging.MessageUseCase) component.tokenStoreP0.get();
    fragment.viewStateManager = (com.milalia.eptt.android.viewState.ViewStateManager) component.pttChannelD1.get();
    fragment.eschatNavigation = (com.milalia.eptt.android.navigation.EschatNavigation) component.eschatNavigationProvider.get();
    fragment.toolbarViewModel = (com.milalia.eptt.android.dpad.navigation.toolbar.ToolbarViewModel) component.toolbarViewModelProvider.get();
    fragment.sessionUseCase = (com.milalia.eptt.android.domain.SessionUseCase) component.sessionUseCaseProvider.get();
    fragment.contactListController = (contacts.ContactListController) component.contactListControllerProvider.get();
    fragment.contextMenuHandler = (com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler) component.contextMenuHandlerProvider.get();
    fragment.commonUseCase = (usecase.CommonUseCase) component.userStoreK0.get();
    // This is a static factory call, not a provider, so each injection gets whatever
    // createDpadDevice returns.
    fragment.dpadDevice = AppComponent.createDpadDevice(component);
    fragment.sdkEventListener = (sdk.SdkEventListener) component.deviceV0.get();
    fragment.contactSearchUseCase = (com.milalia.eptt.android.domain.ContactSearchUseCase) component.contactSearchUseCaseProvider.get();
    fragment.selectionManager = (selection.SelectionManager) component.selectionManagerProvider.get();
    fragment.contactUseCase = (usecase.ContactUseCase) component.contactUseCaseProvider.get();
  }
}
