/*
 * Injects a MessageComposeFragment. The a method casts the target, takes androidInjector from the
 * PttActivityInjector's createInjectorMap, and sets the five shared UI fields. It then fills the
 * messaging fields from AppComponent2 providers.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

public final class MessageComposeFragmentInjector10 implements ContextualBinding24 {

    public final AppComponent2 component;
    public final PttActivityInjector provider;

    public MessageComposeFragmentInjector10(AppComponent2 component, PttActivityInjector provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void a(Object target) {
        MessageComposeFragment instance = (MessageComposeFragment) target;


        instance.androidInjector = this.provider.createInjectorMap();
        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();

        instance.dateFormatter = component.dateTimeFormatHelper.get();
        instance.imageUtil = component.imageUtil.get();
        instance.messageUseCase = component.tokenStoreP0.get();
        instance.listenerUseCase = component.listenerRegistry.get();
        instance.commUseCase = component.userStoreK0.get();
        instance.conversationThreadUseCase = component.clock.get();
        // The value from account.get() is cast to MessageManagerEventListener. If that provider
        // yields another type, injection stops here with ClassCastException, and
        // remoteContactUseCase and permissionQueueUseCase stay unset.
        instance.messagingServiceApi = (com.milalia.eptt.android.sdklisteners.MessageManagerEventListener) component.account.get();
        instance.remoteContactUseCase = component.remoteContactMessagingUseCase.get();
        instance.permissionQueueUseCase = component.pttQueueN1.get();

    }
}
