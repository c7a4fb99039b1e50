/*
 * Fills the injectable fields of a DpadInCallScreenFragment in one pass: the Android injector map
 * comes from the activity-level component, and every other field is fetched from a provider on the
 * app-wide AppComponent2 and cast to that field's type. Because each assignment casts, a provider
 * that returns an object of another type fails at that line with ClassCastException, leaving the
 * fields assigned before it already set. callConfig and callRepository both draw on userStoreK0.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.optionmenus.CallViewOptionsMenu;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.state.CoreStateAccessor;
import app.component.FeatureComponentNine;
import ui.tab.OrientationManager;
import dpad.events.SoftKeyManager;
import app.ui.tunable.PlatformFlags;

public final class DpadInCallScreenInjector4 implements FeatureComponentNine {
  /**
   * Source of every provider used here except the injector map.
   */
  public final AppComponent2 component;

  /**
   * Activity-level source, used only to build the injector map.
   */
  public final ActivityInjectorComponent dataSource;

  public DpadInCallScreenInjector4(AppComponent2 component,
      ActivityInjectorComponent dataSource) {
    this.component = component;
    this.dataSource = dataSource;
  }

  @Override
  public final void a(Object o) {
    DpadInCallScreenFragment instance = (DpadInCallScreenFragment) o;
    instance.androidInjector=(dataSource.createInjectorMap());
    instance.uiTunables=((PlatformFlags) (component.networkClientG0.get()));
    instance.dialogFactory=((DialogFactory) (component.pttRouterK1.get()));
    instance.viewModelFactory=((ViewModelProvider.Factory) (component.viewModelMapW2.get()));
    instance.orientationManager=((OrientationManager) (component.pttRecordF1.get()));
    instance.appViewState=((AppViewStateManager) (component.pttChannelD1.get()));
    instance.callConfig=((CoreStateAccessor) (component.userStoreK0.get()));
    instance.optionMenuController=((CallViewOptionsMenu) (component.callViewOptionsMenu.get()));
    // eschatNavigation also feeds navigation and navigationRouter below, and each field gets its own
    // get call.
    instance.navigator=((ESChatNavigation) (component.eschatNavigation.get()));
    // The one field filled through a static accessor on AppComponent2 instead of a provider's get.
    instance.dpadDevice=(AppComponent2.deviceManager(component));
    instance.dpadSoftKeyMng=((SoftKeyManager) (component.softKeyManager.get()));
    instance.navigation=((ESChatNavigation) (component.eschatNavigation.get()));
    instance.toolBarCtrl=((ESChatToolbarController) (component.toolbarController.get()));
    instance.screenActions=((ScreenActionsController) (component.screenActionsController.get()));
    instance.navigationRouter=((ESChatNavigation) (component.eschatNavigation.get()));
    // Same provider as callConfig, fetched again with its own get; the two fields share one object
    // only if userStoreK0 returns the same instance each time.
    instance.callRepository=((CoreStateAccessor) (component.userStoreK0.get()));
  }
}
