/*
 * Fills every injected field of a DpadChannelsFragment from providers on one shared component.
 * a(...) casts the argument, then assigns the injector map and each service in a fixed order. One
 * static call on the component, made partway through, keeps no result. Several fields share types
 * with other fragments' injectors in this package (ui tunables, dialog factory, view model
 * factory, orientation and view state), and they come from the same component providers, so
 * renaming a provider affects all of those injectors.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentFour;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.ui.ChannelMenuHandler;
import app.ui.tunable.PlatformFlags;
import app.channelevents.ChannelUpdateSubscription;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.channels.ChannelScreenActions;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;
import util.state.SequenceState;

/**
 * Implements FeatureComponentFour instead of a ContextualBinding interface, but its a(Object)
 * follows the same cast-then-assign pattern as the other injectors here.
 */
public final class DpadChannelsFragmentInjector4 implements FeatureComponentFour {
  public final AppComponent2 component;

  public DpadChannelsFragmentInjector4(AppComponent2 component) {
    this.component = component;
  }

  @Override public void a(Object fragment) {
    DpadChannelsFragment dpadChannelsFragment = (DpadChannelsFragment) fragment;
    // The injector map is built by the component itself, not by a separate activity or tab source
    // as in ActFragmentInjectorAlt or the widget injector.
    dpadChannelsFragment.androidInjector = component.injectorMap();
    dpadChannelsFragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
    dpadChannelsFragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    dpadChannelsFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    dpadChannelsFragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
    dpadChannelsFragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    dpadChannelsFragment.navigation = (ESChatNavigation) component.eschatNavigation.get();
    dpadChannelsFragment.toolbarController = (ESChatToolbarController) component.toolbarController.get();
    // The field is named domainUseCase, but it is filled from refreshPresenceUseCase and cast to
    // RefreshPresenceUseCase.
    dpadChannelsFragment.domainUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    dpadChannelsFragment.dpadSoftKeyMng = (SoftKeyManager) component.softKeyManager.get();
    dpadChannelsFragment.screenActions = (ChannelScreenActions) component.channelScreenActions.get();
    dpadChannelsFragment.menuHandler = (ChannelMenuHandler) component.channelMenuHandler.get();
    dpadChannelsFragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    // This static helper runs here, after commonUseCase is set and before the listener lookup, and
    // nothing is stored from it; moving it changes when it runs relative to the surrounding
    // provider calls.
    AppComponent2.deviceManager(component);
    dpadChannelsFragment.csmEventListener = (ChannelSelectorEventListener) component.channelSelectorEventListener.get();
    // Reads pttRecord, a different provider from pttRecordF1 used for orientationManager above;
    // the result is cast to SequenceState.
    dpadChannelsFragment.listFocusUseCase = (SequenceState) component.pttRecord.get();
    dpadChannelsFragment.callManagerUseCase = (CallManager) component.audioZ0.get();
    dpadChannelsFragment.screenTitleHolder = (ChannelUpdateSubscription) component.channelUpdateSubscription.get();
  }
}
