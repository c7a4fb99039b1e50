package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding5;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.DefaultCalleeSelector;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Fills a ContactListFragment from AppComponent2 providers. Its injector map comes from
 * TabFragmentMembersInjector.buildAllBindingMap.
 */
public final class ContactListInjector2 implements ContextualBinding5 {
    public final AppComponent2 component;
    public final TabFragmentMembersInjector viewModelSource;

    public ContactListInjector2(AppComponent2 appComponent, TabFragmentMembersInjector tabFragmentMembersInjector) {
        this.component = appComponent;
        this.viewModelSource = tabFragmentMembersInjector;
    }

    @Override
    public void a(Object instance) {
        // An instance of the wrong type fails this cast before any field is assigned.
        ContactListFragment fragment = (ContactListFragment) instance;
        fragment.androidInjector = this.viewModelSource.buildAllBindingMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = (PlatformFlags) component.platformFlagsProvider.get();
        fragment.dialogFactory = (DialogFactory) component.dialogFactoryProvider.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelFactoryProvider.get();
        fragment.orientationManager = (OrientationManager) component.orientationManagerProvider.get();
        fragment.appViewState = (AppViewStateManager) component.appViewStateManagerProvider.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) component.permissionQueueUseCaseProvider.get();
        // A second get() on appViewStateManagerProvider. It shares appViewState's object only if
        // that provider hands out a single instance.
        fragment.viewStateManager = (AppViewStateManager) component.appViewStateManagerProvider.get();
        fragment.commonUseCase = (CoreStateAccessor) component.coreStateAccessorProvider.get();
        fragment.callManagerUseCase = (CallManager) component.callManagerProvider.get();
        fragment.flagStates = (FlagStates) component.flagStatesProvider.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCaseProvider.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCaseProvider.get();
        // The third get() on coreStateAccessorProvider in this method, after commonUseCase.
        // Whether the fields share an object depends on that provider.
        fragment.commonUseCase4 = (CoreStateAccessor) component.coreStateAccessorProvider.get();
        fragment.menuHandler = (ContactListMenuHandler) component.contactListMenuHandlerProvider.get();
        fragment.defaultCalleeUsc = (DefaultCalleeUseCase) component.defaultCalleeUseCaseProvider.get();
        fragment.displayNameUseCase = (DisplayNameUseCase) component.displayNameUseCaseProvider.get();
        fragment.contactDefaultCalleeUseCase = (DefaultCalleeSelector) component.defaultCalleeSelectorProvider.get();
    }
}
