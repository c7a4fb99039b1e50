/*
 * Fills a MessageComposeFragment's dependency fields: androidInjector from the
 * ActivityInjectorComponent held as composeHolder, the rest from AppComponent2 providers read with
 * get() and cast to each field's type. Each call fetches every value again, so repeated injection
 * reassigns all fifteen fields.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding24;
import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import datetime.DateTimeFormatHelper;
import ui.tab.OrientationManager;

public final class MessageComposeFragmentMembersInjector implements ContextualBinding24 {


    public final AppComponent2 component;
    /**
     * Supplies androidInjector via createInjectorMap(), called once per a().
     */
    public final ActivityInjectorComponent composeHolder;

    public MessageComposeFragmentMembersInjector(AppComponent2 component, ActivityInjectorComponent composeHolder) {
        this.component = component;
        this.composeHolder = composeHolder;
    }

    @Override
    public final void a(Object o) {
        // A wrong argument type throws ClassCastException here, before any field is written.
        final MessageComposeFragment fragmentInjector = (MessageComposeFragment) o;
        fragmentInjector.androidInjector = composeHolder.createInjectorMap();
        fragmentInjector.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragmentInjector.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragmentInjector.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragmentInjector.orientationManager = (OrientationManager) component.pttRecordF1.get();
        fragmentInjector.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        // dateFormatter and imageUtil come from providers that the other two members injectors
        // here do not read.
        fragmentInjector.dateFormatter = (DateTimeFormatHelper) component.dateTimeFormatHelper.get();
        fragmentInjector.imageUtil = (ImageUtil) component.imageUtil.get();
        // Each value's type is fixed only by its cast: tokenStoreP0 must yield a CallRepository
        // and, below, clock a ConvThreadUsc and account a MessageManagerEventListener, or the call
        // stops with ClassCastException and leaves the later fields unset.
        fragmentInjector.messageUseCase = (CallRepository) component.tokenStoreP0.get();
        fragmentInjector.listenerUseCase = (ListenerRegistry) component.listenerRegistry.get();
        fragmentInjector.commUseCase = (CoreStateAccessor) component.userStoreK0.get();
        fragmentInjector.conversationThreadUseCase = (ConvThreadUsc) component.clock.get();
        fragmentInjector.messagingServiceApi = (com.milalia.eptt.android.sdklisteners.MessageManagerEventListener) component.account.get();
        fragmentInjector.remoteContactUseCase = (RemoteContactMessagingUseCase) component.remoteContactMessagingUseCase.get();
        // Set last, so it stays unset whenever any earlier provider or cast throws.
        fragmentInjector.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    }
}
