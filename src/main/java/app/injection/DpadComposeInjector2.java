package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentFive;
import app.dpad.ToolbarControllerHolder;
import app.state.CallRepository;
import app.state.CoreStateAccessor;
import app.state.ConvThreadUsc;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import com.milalia.eptt.android.dpad.messaging.DpadContextMenuBuilder;
import com.milalia.eptt.android.dpad.messaging.DpadImageLoader;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.messaging.RemoteContactMessagingUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import datetime.DateTimeFormatHelper;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

/**
 * Fills a DpadComposeFragment from AppComponent2 providers. Its injector map comes from
 * AppSubcomponent.buildFragmentInjectorMap.
 */
public final class DpadComposeInjector2 implements FeatureComponentFive {
    public final AppComponent2 component;
    public final AppSubcomponent viewModelSource;

    public DpadComposeInjector2(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.viewModelSource = appSubcomponent;
    }

    @Override
    public void a(Object instance) {
        // An instance of the wrong type fails this cast before any field is written.
        DpadComposeFragment fragment = (DpadComposeFragment) instance;
        // Assigned first. If a later get() throws, the earlier fields stay set and the later ones
        // stay unset.
        fragment.androidInjector = this.viewModelSource.buildFragmentInjectorMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = (PlatformFlags) component.platformFlagsProvider.get();
        fragment.dialogFactory = (DialogFactory) component.dialogFactoryProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        fragment.orientationManager = (OrientationManager) component.orientationManagerProvider.get();
        fragment.appViewState = (AppViewStateManager) component.appViewStateManagerProvider.get();
        fragment.dateFormatter = (DateTimeFormatHelper) component.dateTimeFormatHelperProvider.get();
        fragment.imageUtil = (ImageUtil) component.imageUtilProvider.get();
        fragment.callRepository = (CallRepository) component.callRepositoryProvider.get();
        fragment.listenerRegistry = (ListenerRegistry) component.listenerRegistryProvider.get();
        fragment.coreStateAccessor = (CoreStateAccessor) component.coreStateAccessorProvider.get();
        fragment.convThreadUsc = (ConvThreadUsc) component.convThreadUscProvider.get();
        fragment.messageEventHandler = (MessageEventHandler) component.messageEventHandlerProvider.get();
        fragment.remoteContactUseCase = (RemoteContactMessagingUseCase) component.remoteContactMessagingUseCaseProvider.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) component.permissionQueueUseCaseProvider.get();
        // The only field not taken from a provider. It comes from a static AppComponent2 call
        // given this component.
        fragment.dpadDevice = AppComponent2.deviceManager(component);
        fragment.dpadSoftKeyMng = (SoftKeyManager) component.softKeyManagerProvider.get();
        fragment.dpadMenuHandler = (DpadContextMenuBuilder) component.dpadContextMenuBuilderProvider.get();
        fragment.dpadImageLoader = (DpadImageLoader) component.dpadImageLoaderProvider.get();
        fragment.screenActions = (ScreenActionsController) component.screenActionsControllerProvider.get();
        fragment.customDrawer = (ToolbarControllerHolder) component.toolbarControllerHolderProvider.get();
        // Uses the same navigationProvider that PermissionViewModelInjector reads for
        // PermissionFragment.navigator.
        fragment.navigationController = (ESChatNavigation) component.navigationProvider.get();
        fragment.toolbarController = (ESChatToolbarController) component.toolbarControllerProvider.get();
    }
}
