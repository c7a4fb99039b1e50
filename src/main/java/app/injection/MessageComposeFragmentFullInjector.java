/*
 * Sets the injected fields of a MessageComposeFragment. androidInjector comes from messageDeps'
 * buildFragmentInjectorMap, and the remaining fields come from providers on component. The
 * assignments run in order with no rollback, so a failing provider or cast leaves the fragment
 * partly filled.
 */
package app.injection;

import app.di.factory.ContextualBinding24;
import com.milalia.eptt.android.fragment.MessageComposeFragment;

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
		fragmentInfo.androidInjector = messageDeps.buildFragmentInjectorMap();
		// These casts narrow each provider's result to the field's type and throw
		// ClassCastException on a mismatch.
		fragmentInfo.uiTunables = (app.ui.tunable.PlatformFlags) component.networkClientG0.get();
		fragmentInfo.dialogFactory = (com.milalia.eptt.android.dialog.DialogFactory) component.pttRouterK1.get();
		fragmentInfo.viewModelFactory = component.viewModelMapW2.get();
		fragmentInfo.orientationManager = (ui.tab.OrientationManager) component.pttRecordF1.get();
		fragmentInfo.appViewState = (com.milalia.eptt.android.viewState.AppViewStateManager) component.pttChannelD1.get();
		fragmentInfo.dateFormatter = (datetime.DateTimeFormatHelper) component.dateTimeFormatHelper.get();
		fragmentInfo.imageUtil = (com.milalia.eptt.android.messaging.ImageUtil) component.imageUtil.get();
		fragmentInfo.messageUseCase = (app.state.CallRepository) component.tokenStoreP0.get();
		fragmentInfo.listenerUseCase = (app.state.ListenerRegistry) component.listenerRegistry.get();
		// userStoreK0, clock and pttQueueN1 results are assigned without casts, so their provider
		// types already fit these fields.
		fragmentInfo.commUseCase = component.userStoreK0.get();
		fragmentInfo.conversationThreadUseCase = component.clock.get();
		fragmentInfo.messagingServiceApi = (com.milalia.eptt.android.sdklisteners.MessageManagerEventListener) component.account.get();
		fragmentInfo.remoteContactUseCase = (com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase) component.remoteContactMessagingUseCase.get();
		fragmentInfo.permissionQueueUseCase = component.pttQueueN1.get();
	}
}
