/*
 * Injects a DpadAudioPathFragment. Its injector map comes from the AppSubcomponent given at
 * construction. The remaining fields, including the toolbar controller, come from providers on the
 * shared component, and each is cast to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentThree;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class DpadAudioPathFragmentInjector5 implements FeatureComponentThree {
  public final AppSubcomponent sessionProvider;

  public final AppComponent2 component;

  public DpadAudioPathFragmentInjector5(AppComponent2 component,
      AppSubcomponent sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(Object instance) {
    // A wrong argument type throws ClassCastException before any field is assigned; a failing cast
    // further down leaves the earlier fields already set.
    DpadAudioPathFragment injectee = (DpadAudioPathFragment) instance;
    // buildFragmentInjectorMap is invoked afresh on every call to a(Object).
    injectee.androidInjector = sessionProvider.buildFragmentInjectorMap();
    injectee.uiTunables = (PlatformFlags) component.networkClientG0.get();
    injectee.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    injectee.orientationManager = (OrientationManager) component.pttRecordF1.get();
    injectee.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    injectee.toolbarController = (ESChatToolbarController) component.toolbarController.get();
  }
}
