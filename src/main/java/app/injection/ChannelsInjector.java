/*
 * Fills a DpadChannelsFragment's fields by hand. inject casts its argument and takes
 * androidInjector from the ActivityInjectorComponent parent. It then assigns each other field from
 * a provider on the shared AppComponent2. A non-null argument of the wrong type throws
 * ClassCastException before any field is set.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class ChannelsInjector implements FeatureComponentFour {

    public final AppComponent2 module;
    public final ActivityInjectorComponent parentInjector;

    /**
     * Both references are held for the injector's life and only read by inject, so one instance
     * can inject many fragments.
     */
    public ChannelsInjector(AppComponent2 module, ActivityInjectorComponent parentInjector) {
        this.module = module;
        this.parentInjector = parentInjector;
    }

    @Override
    public void inject(Object instance) {
        DpadChannelsFragment frag = (DpadChannelsFragment) instance;
        // The injector map comes from the parent's createInjectorMap. EmailSupportInjector4 and
        // PermissionListSettingInjector take theirs from module.injectorMap() instead.
        frag.androidInjector = parentInjector.createInjectorMap();

        frag.uiTunables = module.networkClientG0.get();
        frag.dialogFactory = module.pttRouterK1.get();
        frag.viewModelFactory = module.viewModelMapW2.get();
        frag.orientationManager = module.pttRecordF1.get();
        frag.appViewState = module.pttChannelD1.get();
        frag.navigation = module.eschatNavigation.get();

        frag.toolbarController = module.toolbarController.get();
        frag.domainUseCase = module.refreshPresenceUseCase.get();

        frag.dpadSoftKeyMng = module.softKeyManager.get();
        frag.screenActions = module.channelScreenActions.get();
        frag.menuHandler = module.channelMenuHandler.get();
        frag.commonUseCase = module.userStoreK0.get();
        // Result is not kept for this fragment
        AppComponent2.deviceManager(module);

        frag.csmEventListener = module.channelSelectorEventListener.get();
        frag.listFocusUseCase = module.pttRecord.get();
        frag.callManagerUseCase = module.audioZ0.get();
        frag.screenTitleHolder = module.channelUpdateSubscription.get();
    }
}
