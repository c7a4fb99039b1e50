/*
 * Fills the dependency fields of a DpadComposeFragment given to a(). androidInjector is built by
 * the AppSubcomponent, and the rest come from the shared AppComponent2, mostly through provider
 * get() calls. The fields cover view setup, messaging and contacts, permission queueing, and the
 * D-pad device, soft-key, menu, image-loading and navigation helpers.
 */
package app.injection;

import app.component.FeatureComponentFive;
import app.state.CallRepository;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeInjector2 implements FeatureComponentFive {
    public final AppComponent2 component;
    public final AppSubcomponent viewModelSource;

    public DpadComposeInjector2(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.viewModelSource = appSubcomponent;
    }

    @Override
    public void a(Object instance) {
        DpadComposeFragment fragment = (DpadComposeFragment) instance;
        fragment.androidInjector = this.viewModelSource.buildFragmentInjectorMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.dateFormatter = component.dateTimeFormatHelper.get();
        fragment.imageUtil = component.imageUtil.get();
        // The provider's result is cast to CallRepository. A different runtime type throws
        // ClassCastException partway through, after the earlier fields are already set.
        fragment.messageUseCase = (CallRepository) component.tokenStoreP0.get();
        fragment.listenerUseCase = component.listenerRegistry.get();
        fragment.commUseCase = component.userStoreK0.get();
        fragment.conversationThreadUseCase = component.clock.get();
        // Assigns the listener field of the object returned by accountState, not that object
        // itself.
        fragment.messagingServiceApi = (component.accountState.get()).listener;
        fragment.remoteContactUseCase = component.remoteContactMessagingUseCase.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        // Obtained through the static AppComponent2.deviceManager helper rather than through a
        // provider field.
        fragment.dpadDevice = AppComponent2.deviceManager(component);
        fragment.dpadSoftKeyMng = component.softKeyManager.get();
        fragment.dpadMenuHandler = component.mediaCache.get();
        fragment.dpadImageLoader = component.mediaSource.get();
        fragment.screenActions = component.screenActionsController.get();
        fragment.customDrawer = component.toolbarControllerHolder.get();
        fragment.navigationController = component.eschatNavigation.get();
        fragment.toolbarController = component.toolbarController.get();
    }
}
