/*
 * Fills the injected fields of a DpadAudioPathFragment. androidInjector comes from the
 * ActivityInjectorComponent's injector map. The UI tunables, dialog factory, view-model factory,
 * orientation manager, view state and toolbar controller each come from an AppComponent2 provider,
 * cast to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.viewState.AppViewStateManager;

import app.component.FeatureComponentThree;
import ui.tab.OrientationManager;
import app.ui.tunable.PlatformFlags;

public final class DpadAudioPathBinder implements FeatureComponentThree {
    public final AppComponent2 appComponent;
    public final ActivityInjectorComponent dependency;

    public DpadAudioPathBinder(AppComponent2 appComponent, ActivityInjectorComponent dependency) {
        this.appComponent = appComponent;
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object w) {
        DpadAudioPathFragment f = (DpadAudioPathFragment) w;
        // This is assigned first. A ClassCastException from a later provider cast ends inject with
        // only the earlier fields set.
        f.androidInjector = dependency.createInjectorMap();
        AppComponent2 c = appComponent;
        f.uiTunables = (PlatformFlags) c.networkClientG0.get();
        f.dialogFactory = (DialogFactory) c.pttRouterK1.get();
        f.viewModelFactory = (ViewModelProvider.Factory) c.viewModelMapW2.get();
        f.orientationManager = (OrientationManager) c.pttRecordF1.get();
        f.appViewState = (AppViewStateManager) c.pttChannelD1.get();
        f.toolbarController = (ESChatToolbarController) c.toolbarController.get();
    }
}
