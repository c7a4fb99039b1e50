/*
 * Fills the dependencies of a DpadPlayBackFragment from the shared AppComponent2, one field at a
 * time. Each value comes from calling get() on a provider held by the component and casting it to
 * the field's type. The android injector map and the device come from component methods instead.
 * injectMembers returns normally once every lookup and cast succeeds.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.component.FeatureComponentThirteen;
import dpad.events.SoftKeyManager;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import ui.tab.OrientationManager;
import app.ui.tunable.PlatformFlags;

public final class PlayBackFragmentInjector7 implements FeatureComponentThirteen {
    public final AppComponent2 component;

    public PlayBackFragmentInjector7(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void injectMembers(Object instance) {
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) instance;
        fragment.androidInjector = component.injectorMap();
        // A provider that yields a value of another type fails its cast with ClassCastException,
        // and any fields set before that point stay set.
        fragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        // Resolved but not stored on the fragment.
        CallManager callManager = (CallManager) component.audioZ0.get();
        // Obtained through a static helper that takes the component, not through a provider field.
        fragment.dpadDevice = AppComponent2.deviceManager(component);
        fragment.toolbarController = (ESChatToolbarController) component.toolbarController.get();
        fragment.navigation = (ESChatNavigation) component.eschatNavigation.get();
        fragment.dpadSoftKeyMng = (SoftKeyManager) component.softKeyManager.get();
    }
}
