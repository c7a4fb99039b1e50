package app.injection;

import app.di.factory.ContextualBinding22;
import com.milalia.eptt.android.fragment.LegalNoticesFragment;

/**
 * Fills LegalNoticesFragment fields. The injector map comes from the subcomponent holder, and the
 * rest comes from the app component.
 */
public final class LegalNoticesInjector7 implements ContextualBinding22 {
    public final AppComponent2 component;
    public final AppSubcomponent holder;

    public LegalNoticesInjector7(AppComponent2 component, AppSubcomponent holder) {
        this.component = component;
        this.holder = holder;
    }

    @Override
    public void injectMembers(Object instance) {
        LegalNoticesFragment fragment = (LegalNoticesFragment) instance;
        // The map is set first, then the providers in order. If a get() throws, the later fields
        // remain unset.
        fragment.injector = holder.buildFragmentInjectorMap();
        fragment.networkClient = component.networkClientG0.get();
        fragment.dialogController = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.pttRecord = component.pttRecordF1.get();
        fragment.viewState = component.pttChannelD1.get();
        fragment.pttQueue = component.pttQueueN1.get();
        // Like viewState, this reads pttChannelD1, through a separate get() call.
        fragment.tabViewState = component.pttChannelD1.get();
        fragment.userStore = component.userStoreK0.get();
        fragment.audio = component.audioZ0.get();
        fragment.messageFactory = component.messageFactoryC3.get();
        fragment.composeFactory = component.composeFactoryD3.get();
        fragment.pttCodec = component.pttCodecG1.get();
    }
}
