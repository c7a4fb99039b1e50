/*
 * Fills the injectable fields of a ContactListFragment, handed in as a plain Object, in one inject
 * call. Nearly every value comes from a get() on a provider field of the shared AppComponent2.
 * Only androidInjector is built from the MainFragmentComponent given to the constructor. Each
 * value is cast to its field's type, so a provider returning anything else fails with
 * ClassCastException. Writes run in order, so a failure midway leaves the earlier fields set.
 */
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

public final class ContactListInjector6 implements ContextualBinding5 {
    /**
     * Source of every provider read in inject; held for the life of this injector.
     */
    public final AppComponent2 appComponent;
    /**
     * Used only to build the fragment's androidInjector map.
     */
    public final MainFragmentComponent dataSource;

    public ContactListInjector6(AppComponent2 value, MainFragmentComponent value2) {
        appComponent = value;
        dataSource = value2;
    }

    @Override
    public void inject(Object value) {
        // Any non-null object other than a ContactListFragment fails here before a field is
        // written.
        ContactListFragment contactListFragment = (ContactListFragment) value;
        // createInjectorMap is called on every inject rather than cached here.
        contactListFragment.androidInjector = dataSource.createInjectorMap();
        contactListFragment.uiTunables = (PlatformFlags) appComponent.networkClientG0.get();
        contactListFragment.dialogFactory = (DialogFactory) appComponent.pttRouterK1.get();
        contactListFragment.viewModelFactory = (ViewModelProvider.Factory) appComponent.viewModelMapW2.get();
        contactListFragment.orientationManager = (OrientationManager) appComponent.pttRecordF1.get();
        contactListFragment.appViewState = (AppViewStateManager) appComponent.pttChannelD1.get();
        contactListFragment.permissionQueueUseCase = (PermissionQueueUseCase) appComponent.pttQueueN1.get();
        // pttChannelD1 is read a second time for viewStateManager; it holds the same object as
        // appViewState only if that provider hands back one instance.
        contactListFragment.viewStateManager = (AppViewStateManager) appComponent.pttChannelD1.get();
        contactListFragment.commonUseCase = (CoreStateAccessor) appComponent.userStoreK0.get();
        contactListFragment.callManagerUseCase = (CallManager) appComponent.audioZ0.get();
        contactListFragment.flagStates = (FlagStates) appComponent.flagStates.get();
        contactListFragment.pttViewModelUseCase = (PttViewModelUseCase) appComponent.pttViewModelUseCase.get();
        contactListFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) appComponent.refreshPresenceUseCase.get();
        // Same provider as commonUseCase, read again through a separate get() call.
        contactListFragment.commonUseCase4 = (CoreStateAccessor) appComponent.userStoreK0.get();
        contactListFragment.menuHandler = (ContactListMenuHandler) appComponent.contactListMenuHandler.get();
        contactListFragment.defaultCalleeUsc = (DefaultCalleeUseCase) appComponent.defaultCalleeUseCase.get();
        contactListFragment.displayNameUseCase = (DisplayNameUseCase) appComponent.displayNameUseCase.get();
        contactListFragment.contactDefaultCalleeUseCase = (DefaultCalleeSelector) appComponent.defaultCalleeSelector.get();
    }
}
