/*
 * Fills seven fields of a DpadAudioPathFragment from the stored component. androidInjector comes
 * from component.injectorMap(), and the rest come from providers, each read with get() on every
 * call.
 */
package app.injection;

import app.component.FeatureComponentThree;
import com.milalia.eptt.android.dpad.audiopath.DpadAudioPathFragment;

public final class DpadAudioPathInjector5 implements FeatureComponentThree {
    public final AppComponent2 component;

    public DpadAudioPathInjector5(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void injectMembers(Object audioPathFragment) {
        DpadAudioPathFragment dpadAppFragment = (DpadAudioPathFragment) audioPathFragment;
        // Unlike the ActFragment and LegalNoticesFragment injectors, this takes the injector map
        // straight from the component, so the class needs no holder argument.
        dpadAppFragment.androidInjector = component.injectorMap();
        dpadAppFragment.uiTunables = component.networkClientG0.get();
        dpadAppFragment.dialogFactory = component.pttRouterK1.get();
        dpadAppFragment.viewModelFactory = component.viewModelMapW2.get();
        dpadAppFragment.orientationManager = component.pttRecordF1.get();
        dpadAppFragment.appViewState = component.pttChannelD1.get();
        // Unlike the phone fragments, this one gets a toolbarController from toolbarController instead
        // of the queue, audio and factory fields.
        dpadAppFragment.toolbarController = component.toolbarController.get();
    }
}
