/*
 * Fills an ExpandedCallWidgetFragment's injected fields from the shared component, with its
 * injector map built by a separate call-widget source. Each field is read from one provider in a
 * fixed order. Two further use cases are requested into locals, so their providers run on every
 * injection even though the fragment never receives them.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding18;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ExpandedCallWidgetFragmentInjector4 implements ContextualBinding18 {
  public final AppComponent2 component;

  /**
   * Source used only to build the fragment's injector map; every other value comes from component.
   */
  public final AppSubcomponent callWidgetSource;

  public ExpandedCallWidgetFragmentInjector4(AppComponent2 component,
      AppSubcomponent callWidgetSource) {
    this.component = component;
    this.callWidgetSource = callWidgetSource;
  }

  /**
   * The argument must be an ExpandedCallWidgetFragment, or the cast fails before anything is set;
   * the eight provider reads then happen in the order written.
   */
  @Override public void a(Object fragment) {
    ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) fragment;
    // Unlike DpadChannelsFragmentInjector4, the map here comes from the call-widget source and not
    // from the component.
    expandedCallWidgetFragment.androidInjector = callWidgetSource.buildFragmentInjectorMap();
    expandedCallWidgetFragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
    expandedCallWidgetFragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    expandedCallWidgetFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    expandedCallWidgetFragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
    expandedCallWidgetFragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    // Resolved here but not stored on the fragment.
    ChannelListUseCase channelListUseCase = (ChannelListUseCase) component.channelListUseCase.get();
    // The result is cast to ConfigManager, which the DPAD and settings injectors leave uncast when
    // they read the same provider.
    expandedCallWidgetFragment.configurationManager = (ConfigManager) component.configManager.get();
    expandedCallWidgetFragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    expandedCallWidgetFragment.emergencyUseCase = (EmergencyUseCase) component.emergencyUseCase.get();
    // Resolved here but not stored on the fragment.
    ContactListUseCase contactListUseCase = (ContactListUseCase) component.contactListUseCase.get();
  }
}
