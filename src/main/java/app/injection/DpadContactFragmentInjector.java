/*
 * Fills a DpadContactFragment's dependency fields in place. The constructor keeps two components:
 * activityComponent supplies only the fragment's androidInjector, and appComponent supplies the
 * rest, mostly through get() on its providers, with dpadDevice coming from the static
 * deviceManager factory.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector implements FeatureComponentSix {
  public final AppComponent2 appComponent;
  public final AppSubcomponent activityComponent;

  public DpadContactFragmentInjector(AppComponent2 appComponent, AppSubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object target) {
    DpadContactFragment fragment = (DpadContactFragment) target;
    // Assigned first, from buildFragmentInjectorMap on activityComponent; a null target passes the
    // cast and fails with NullPointerException only when this result is stored.
    fragment.androidInjector = activityComponent.buildFragmentInjectorMap();
    AppComponent2 component = appComponent;
    // Each cast must match what the provider returns; a ClassCastException stops injection with
    // the earlier fields already set.
    fragment.uiTunables = (app.ui.tunable.PlatformFlags) component.networkClientG0.get();
    fragment.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) component.pttRouterK1.get();
    fragment.viewModelFactory = component.viewModelMapW2.get();
    fragment.orientationManager = (ui.tab.OrientationManager) component.pttRecordF1.get();
    fragment.appViewState = (com.milalia.eptt.android.viewState.AppViewStateManager) component.pttChannelD1.get();
    fragment.navigation = (com.milalia.eptt.android.navigation.ESChatNavigation) component.eschatNavigation.get();
    fragment.toolbarController = (com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController) component.toolbarController.get();
    // domainUseCase takes the refreshPresenceUseCase result, the same provider whose value the
    // activity injector reads and drops.
    fragment.domainUseCase = (com.milalia.eptt.android.domain.RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    fragment.dpadSoftKeyMng = (dpad.events.SoftKeyManager) component.softKeyManager.get();
    fragment.menuHandler = (com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler) component.contactListMenuHandler.get();
    fragment.cuc = (app.state.CoreStateAccessor) component.userStoreK0.get();
    // This is a static factory call, not a provider, so each injection gets whatever
    // deviceManager returns.
    fragment.dpadDevice = AppComponent2.deviceManager(component);
    fragment.originateCallContacts = (app.call.modes.ContactCallOriginator) component.contactCallOriginator.get();
    // defaultCalleeUseCase and contactDefaultCallee come from two distinct providers,
    // defaultCalleeUseCase and defaultCalleeSelector.
    fragment.defaultCalleeUseCase = (com.milalia.eptt.android.domain.DefaultCalleeUseCase) component.defaultCalleeUseCase.get();
    fragment.listFocusUseCase = (util.state.SequenceState) component.pttRecord.get();
    fragment.contactDefaultCallee = (app.state.DefaultCalleeSelector) component.defaultCalleeSelector.get();
  }
}
