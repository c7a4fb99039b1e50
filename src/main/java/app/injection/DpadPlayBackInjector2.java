package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentThirteen;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

/**
 * Fills a DpadPlayBackFragment; its injector map comes from the AppSubcomponent, its other fields
 * from the app component.
 */
public final class DpadPlayBackInjector2 implements FeatureComponentThirteen {

    @Override
    public void inject(Object o) {
        // A wrong type fails here, before any field is written.
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) o;
        // Uses buildFragmentInjectorMap, not createInjectorMap as the activity-scoped injectors
        // do.
        fragment.androidInjector = this.scopeProvider.buildFragmentInjectorMap();
        // Fields are set one by one, so a failing provider leaves the earlier ones set.
        fragment.uiTunables = (PlatformFlags) this.component.platformFlagsProvider.get();
        fragment.dialogFactory = (DialogFactory) this.component.dialogFactoryProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelFactoryProvider.get();
        fragment.orientationManager = (OrientationManager) this.component.orientationManagerProvider.get();
        fragment.appViewState = (AppViewStateManager) this.component.appViewStateProvider.get();
        fragment.commonUseCase = (CoreStateAccessor) this.component.coreStateAccessorProvider.get();
        CallManager callManager2 = (CallManager) this.component.callManagerProvider.get();
        // The device comes from a static helper on the component, not a provider.
        fragment.dpadDevice = AppComponent2.deviceManager(this.component);
        fragment.toolbarController = (ESChatToolbarController) this.component.toolbarControllerProvider.get();
        fragment.navigation = (ESChatNavigation) this.component.navigationProvider.get();
        fragment.softKeyManager = (SoftKeyManager) this.component.softKeyManagerProvider.get();
        return;
    }
    public final AppComponent2 component;
    public final AppSubcomponent scopeProvider;
    public DpadPlayBackInjector2(AppComponent2 component,AppSubcomponent scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
