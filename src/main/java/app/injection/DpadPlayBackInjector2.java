/*
 * Fills a DpadPlayBackFragment in one inject call. Its android injector map comes from an
 * AppSubcomponent through buildFragmentInjectorMap, and its remaining fields come from the
 * AppComponent2. The AppSubcomponent takes the place of the activity-level component used by other
 * injectors here. Both references are final and set in the constructor, and each call asks every
 * provider again.
 */
package app.injection;

import app.component.FeatureComponentThirteen;
import app.state.CallManager;
import com.milalia.eptt.android.dpad.playback.DpadPlayBackFragment;

public final class DpadPlayBackInjector2 implements FeatureComponentThirteen {

    @Override
    public void inject(Object o) {
        // Arguments of any other type fail this cast with a ClassCastException.
        DpadPlayBackFragment fragment = (DpadPlayBackFragment) o;
        fragment.androidInjector = this.scopeProvider.buildFragmentInjectorMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        CallManager callManager2 = this.component.audioZ0.get();
        fragment.dpadDevice = AppComponent2.deviceManager(this.component);
        fragment.toolbarController = this.component.toolbarController.get();
        fragment.navigation = this.component.eschatNavigation.get();
        fragment.dpadSoftKeyMng = this.component.softKeyManager.get();
        return;
    }
    public final AppComponent2 component;
    public final AppSubcomponent scopeProvider;
    public DpadPlayBackInjector2(AppComponent2 component,AppSubcomponent scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
