/*
 * Fills a DpadComposeFragment's injectable fields from one shared AppComponent2. The constructor
 * stores that component, and injectMembers later writes each field on the target, mostly with
 * values from get() on providers the component holds.
 */
package app.injection;

import app.component.FeatureComponentFive;
import app.state.CallRepository;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector4
        implements FeatureComponentFive {
    /**
     * Every injected value is drawn from this component, androidInjector included. dpadDevice
     * comes through the static AppComponent2.deviceManager rather than a provider field.
     */
    public final AppComponent2 component;

    /**
     * Keeps only the component; no provider is touched until injectMembers runs.
     */
    public DpadComposeFragmentInjector4(AppComponent2 component) {

        this.component = component;
    }

    /**
     * Fields are written top to bottom, so an exception partway leaves the earlier ones set, and a
     * target of another type fails at the first cast before anything is written. messageUseCase
     * casts the tokenStoreP0 value to CallRepository, and messagingServiceApi receives the
     * listener field of the accountState value rather than the value itself. Each call reads the
     * providers again, so injecting twice gets whatever they supply the second time.
     */
    @Override
    public void injectMembers(Object target) {
        ((DpadComposeFragment) target).androidInjector = component.injectorMap();
        ((DpadComposeFragment) target).uiTunables = component.networkClientG0.get();
        ((DpadComposeFragment) target).dialogFactory = component.pttRouterK1.get();
        ((DpadComposeFragment) target).viewModelFactory = component.viewModelMapW2.get();
        ((DpadComposeFragment) target).orientationManager = component.pttRecordF1.get();
        ((DpadComposeFragment) target).appViewState = component.pttChannelD1.get();
        ((DpadComposeFragment) target).dateFormatter = component.dateTimeFormatHelper.get();
        ((DpadComposeFragment) target).imageUtil = component.imageUtil.get();
        ((DpadComposeFragment) target).messageUseCase = (CallRepository) component.tokenStoreP0.get();
        ((DpadComposeFragment) target).listenerUseCase = component.listenerRegistry.get();
        ((DpadComposeFragment) target).commUseCase = component.userStoreK0.get();
        ((DpadComposeFragment) target).conversationThreadUseCase = component.clock.get();
        ((DpadComposeFragment) target).messagingServiceApi = (component.accountState.get()).listener;
        ((DpadComposeFragment) target).remoteContactUseCase = component.remoteContactMessagingUseCase.get();
        ((DpadComposeFragment) target).permissionQueueUseCase = component.pttQueueN1.get();
        ((DpadComposeFragment) target).dpadDevice = AppComponent2.deviceManager(component);
        ((DpadComposeFragment) target).dpadSoftKeyMng = component.softKeyManager.get();
        ((DpadComposeFragment) target).dpadMenuHandler = component.mediaCache.get();
        ((DpadComposeFragment) target).dpadImageLoader = component.mediaSource.get();
        ((DpadComposeFragment) target).screenActions = component.screenActionsController.get();
        ((DpadComposeFragment) target).customDrawer = component.toolbarControllerHolder.get();
        ((DpadComposeFragment) target).navigationController = component.eschatNavigation.get();
        ((DpadComposeFragment) target).toolbarController = component.toolbarController.get();
    }
}
