/*
 * Fills the injected fields of a MessageComposeFragment; it is the only ContextualBinding24 here
 * that assigns fields. androidInjector comes from the AppComponent dependency's registry. Every
 * other field is read from an AppComponent2 provider and cast to the field's type, in the order
 * written, so a failing cast leaves only the earlier fields assigned.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.MessageComposeFragment;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;

import app.di.factory.ContextualBinding24;
import datetime.DateTimeFormatHelper;
import ui.tab.OrientationManager;
import app.state.CallRepository;
import app.state.ConvThreadUsc;
import app.state.CoreStateAccessor;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;

public final class MessageComposeFullBinder implements ContextualBinding24 {
    public final AppComponent2 appComponent;
    public final AppComponent dependency;

    public MessageComposeFullBinder(AppComponent2 appComponent, AppComponent dependency) {
        this.appComponent = appComponent;
        this.dependency = dependency;
    }

    @Override
    public final void inject(Object w) {
        MessageComposeFragment f = (MessageComposeFragment) w;
        f.androidInjector = dependency.createRegistry();
        // Read through appComponent directly, before the local alias c is declared. It is the same
        // component the following lines read through c.
        f.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        AppComponent2 c = appComponent;
        f.dialogFactory = (DialogFactory) c.pttRouterK1.get();
        f.viewModelFactory = (ViewModelProvider.Factory) c.viewModelMapW2.get();
        f.orientationManager = (OrientationManager) c.pttRecordF1.get();
        f.appViewState = (AppViewStateManager) c.pttChannelD1.get();
        f.dateFormatter = (DateTimeFormatHelper) c.dateTimeFormatHelper.get();
        f.imageUtil = (ImageUtil) c.imageUtil.get();
        // The provider names differ from their target types. For example, tokenStoreP0 must yield
        // a CallRepository, clock a ConvThreadUsc, and account a MessageManagerEventListener, or
        // the cast throws ClassCastException.
        f.messageUseCase = (CallRepository) c.tokenStoreP0.get();
        f.listenerUseCase = (ListenerRegistry) c.listenerRegistry.get();
        f.commUseCase = (CoreStateAccessor) c.userStoreK0.get();
        f.conversationThreadUseCase = (ConvThreadUsc) c.clock.get();
        f.messagingServiceApi = (com.milalia.eptt.android.sdklisteners.MessageManagerEventListener) c.account.get();
        f.remoteContactUseCase = (RemoteContactMessagingUseCase) c.remoteContactMessagingUseCase.get();
        f.permissionQueueUseCase = (PermissionQueueUseCase) c.pttQueueN1.get();
    }
}
