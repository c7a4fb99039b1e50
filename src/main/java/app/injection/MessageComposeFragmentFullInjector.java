package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

/**
 * Fills the five base-fragment fields first, then the compose screen's own dependencies.
 */
public final class MessageComposeFragmentFullInjector implements ContextualBinding24 {
    public final AppComponent2 component;
	public final AppSubcomponent messageDeps;

	public MessageComposeFragmentFullInjector(
		AppComponent2 component, AppSubcomponent messageDeps) {
		super();
		this.component = component; this.messageDeps = messageDeps;
	}

	@Override
	public final void injectMembers(Object instance) {
		MessageComposeFragment fragmentInfo = (MessageComposeFragment) instance;
		// buildFragmentInjectorMap is called anew for every injected fragment.
		fragmentInfo.androidInjector = messageDeps.buildFragmentInjectorMap();
		fragmentInfo.uiTunables = component.networkClientG0.get();
		fragmentInfo.dialogFactory = component.pttRouterK1.get();
		fragmentInfo.viewModelFactory = component.viewModelMapW2.get();
		fragmentInfo.orientationManager = component.pttRecordF1.get();
		fragmentInfo.appViewState = component.pttChannelD1.get();
		fragmentInfo.dateFormatter = component.pttButtonStoreN3.get();
		fragmentInfo.imageUtil = component.pttRecordK2.get();
		fragmentInfo.messageUseCase = (app.state.CallRepository) component.tokenStoreP0.get();
		fragmentInfo.listenerUseCase = component.tlsT0.get();
		// userStoreK0 also backs commonUseCase in the contact list injector. Each get call may or
		// may not yield the same instance.
		fragmentInfo.commUseCase = component.userStoreK0.get();
		fragmentInfo.conversationThreadUseCase = component.clock.get();
		fragmentInfo.messagingServiceApi = (com.milalia.eptt.android.sdklisteners.MessageManagerEventListener) component.account.get();
		fragmentInfo.remoteContactUseCase = component.authQ0.get();
		// pttQueueN1 is the same provider the contact list uses for permissionQueueUseCase.
		fragmentInfo.permissionQueueUseCase = component.pttQueueN1.get();
	}
}
