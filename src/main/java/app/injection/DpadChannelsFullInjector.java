/*
 * Fills the dependency fields of a DpadChannelsFragment. The fragment's Android injector comes
 * from the subcomponent's fragment injector map. Every other field is read from a provider on the
 * parent component, one get call per field, in the order written.
 */
package app.injection;

import app.component.FeatureComponentFour;
import com.milalia.eptt.android.dpad.channels.DpadChannelsFragment;

public final class DpadChannelsFullInjector implements FeatureComponentFour {
    /**
     * Supplies the providers for every field except androidInjector.
     */
    public final AppComponent2 daggerParentComponent;

    /**
     * Used only to build the fragment's androidInjector.
     */
    public final AppSubcomponent componentImpl;

    public DpadChannelsFullInjector(AppComponent2 daggerParentComponent, AppSubcomponent componentImpl) {
        this.daggerParentComponent = daggerParentComponent;
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not a DpadChannelsFragment throws ClassCastException before any
        // field is set.
        DpadChannelsFragment fragment = (DpadChannelsFragment) instance;
        fragment.androidInjector = componentImpl.buildFragmentInjectorMap();
        // Provider names on the parent component do not match the fragment fields they fill; for
        // example, networkClientG0 feeds uiTunables and pttRouterK1 feeds dialogFactory. Follow
        // this list, not the names, when changing a binding.
        fragment.uiTunables = daggerParentComponent.networkClientG0.get();
        fragment.dialogFactory = daggerParentComponent.pttRouterK1.get();
        fragment.viewModelFactory = daggerParentComponent.viewModelMapW2.get();
        fragment.orientationManager = daggerParentComponent.pttRecordF1.get();
        fragment.appViewState = daggerParentComponent.pttChannelD1.get();
        fragment.navigation = daggerParentComponent.eschatNavigation.get();
        fragment.toolbarController = daggerParentComponent.toolbarController.get();
        // refreshPresenceUseCase feeds domainUseCase, and userStoreK0 below feeds commonUseCase.
        fragment.domainUseCase = daggerParentComponent.refreshPresenceUseCase.get();
        fragment.dpadSoftKeyMng = daggerParentComponent.softKeyManager.get();
        fragment.screenActions = daggerParentComponent.channelScreenActions.get();
        fragment.menuHandler = daggerParentComponent.channelMenuHandler.get();
        fragment.commonUseCase = daggerParentComponent.userStoreK0.get();
        AppComponent2.deviceManager(daggerParentComponent);
        fragment.csmEventListener = daggerParentComponent.channelSelectorEventListener.get();
        fragment.listFocusUseCase = daggerParentComponent.pttRecord.get();
        // audioZ0 feeds callManagerUseCase, and channelUpdateSubscription feeds screenTitleHolder.
        fragment.callManagerUseCase = daggerParentComponent.audioZ0.get();
        fragment.screenTitleHolder = daggerParentComponent.channelUpdateSubscription.get();
    }
}
