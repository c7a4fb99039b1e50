/*
 * Fills the dependency fields of a DpadAboutFragment: inject casts its argument, takes the
 * injector map from the subcomponent, creates one DeviceInfo directly, and pulls the other
 * collaborators from providers on the shared AppComponent2, casting each result to the field's
 * type. Assignments run in a fixed sequence, so if a provider or cast fails partway, the fields
 * before it stay set and the later ones stay unset.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentOne;
import app.ui.tunable.PlatformFlags;
import ui.tab.OrientationManager;
import device.config.DeviceInfo;
import app.state.NinjaCounter;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;

/** Injector for {@link DpadAboutFragment}. */
public final class AboutFragmentInjector6 implements FeatureComponentOne {
    /**
     * Application graph whose provider fields supply every injected value except the injector map
     * and DeviceInfo.
     */
    public final AppComponent2 component;
    /**
     * Source of the fragment's androidInjector map; nothing else is taken from it.
     */
    public final AppSubcomponent dependencies;

    public AboutFragmentInjector6(
        AppComponent2 appComponent, AppSubcomponent subcomponent) {
        component = appComponent;
        dependencies = subcomponent;
    }

    @Override
    public final void inject(Object object) {
        // Only a DpadAboutFragment passes this cast; any other non-null object throws
        // ClassCastException before a field is written.
        DpadAboutFragment fragment = (DpadAboutFragment) object;
        fragment.androidInjector = dependencies.buildFragmentInjectorMap();
        // Each get() result is cast to the field type, so a provider bound to an incompatible type
        // fails at its own assignment.
        fragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragment.navigation = (ESChatNavigation) component.eschatNavigation.get();
        // Constructed here on every injection rather than fetched from a provider, so each
        // fragment receives its own DeviceInfo.
        fragment.deviceInfo = new DeviceInfo();
        fragment.ninjaCounter = (NinjaCounter) component.ninjaCounter.get();
        fragment.toolbarController = (ESChatToolbarController) component.toolbarController.get();
    }
}
