/*
 * Fills a DpadPlayBackFragment's injected fields. The ActivityInjectorComponent supplies the
 * injector map, and the rest come from AppComponent2 providers and its static deviceManager.
 * DpadPlayBackFragmentProvider creates this class for kind 12.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import app.state.CallManager;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackFragmentMembersInjector implements FeatureComponentThirteen {
    public final AppComponent2 component;
    public final ActivityInjectorComponent dependency;

    public DpadPlayBackFragmentMembersInjector(AppComponent2 appComponent2, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent2;
        this.dependency = activityInjectorComponent;
    }

    @Override
    public final void inject(Object target) {
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) target;
        // Assigned first, so if the dependency is null or createInjectorMap throws, nothing else
        // is set. A new map is built on each inject call.
        fragment.androidInjector = this.dependency.createInjectorMap();

        AppComponent2 appComponent2 = this.component;
        fragment.uiTunables = appComponent2.networkClientG0.get();
        fragment.dialogFactory = appComponent2.pttRouterK1.get();
        fragment.viewModelFactory = appComponent2.viewModelMapW2.get();
        fragment.orientationManager = appComponent2.pttRecordF1.get();
        fragment.appViewState = appComponent2.pttChannelD1.get();
        fragment.commonUseCase = appComponent2.userStoreK0.get();
        // Resolved but not stored on the fragment.
        CallManager callManager = appComponent2.audioZ0.get();

        // Taken from a static helper given the component rather than from a provider field.
        fragment.dpadDevice = AppComponent2.deviceManager(appComponent2);
        fragment.toolbarController = appComponent2.toolbarController.get();

        fragment.navigation = appComponent2.eschatNavigation.get();
        fragment.dpadSoftKeyMng = appComponent2.softKeyManager.get();
    }
}
