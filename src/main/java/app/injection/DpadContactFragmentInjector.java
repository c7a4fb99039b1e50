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
  public final AppSubcomponent activityComponent;

  public DpadContactFragmentInjector(AppComponent2 appComponent, AppSubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final void inject(Object target) {
    // Any target that is not a DpadContactFragment fails here with ClassCastException.
    DpadContactFragment fragment = (DpadContactFragment) target;
    // The map comes from the host activity component rather than the app component, so nested
    // lookups go through the activity's bindings.
    fragment.androidInjector = activityComponent.buildFragmentInjectorMap();
    AppComponent2 component = appComponent;
    fragment.uiTunables = component.networkClientG0.get();
    fragment.dialogFactory = component.pttRouterK1.get();
    fragment.viewModelFactory = component.viewModelMapW2.get();
    fragment.orientationManager = component.pttRecordF1.get();
    fragment.appViewState = component.pttChannelD1.get();
    fragment.navigation = component.pttRecordQ1.get();
    fragment.toolbarController = component.dpadStateO2.get();
    fragment.domainUseCase = component.pttCodecG1.get();
    fragment.dpadSoftKeyMng = component.dpadRepoU2.get();
    fragment.menuHandler = component.inCallStateH3.get();
    fragment.cuc = component.userStoreK0.get();
    // This is a static factory call, not a provider, so each injection gets whatever
    // deviceManager returns.
    fragment.dpadDevice = AppComponent2.deviceManager(component);
    fragment.originateCallContacts = (app.call.modes.ContactCallOriginator) component.pttMapZ1.get();
    fragment.defaultCalleeUseCase = component.mediaY0.get();
    fragment.listFocusUseCase = component.pttRecord.get();
    fragment.contactDefaultCallee = component.playbackRepoJ3.get();
  }
}
