/*
 * Sets the injectable fields of a ContactListFragment in inject(). The androidInjector comes from
 * the TabFragmentInjector12 given at construction, and all other fields come from AppComponent2's
 * providers, each through its own get() call in the order written. Nothing in inject changes the
 * two references, so one binder can serve repeated calls.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

/**
 * Fills a ContactListFragment from AppComponent2 providers. The fragment's androidInjector comes
 * from the TabFragmentInjector12 instead.
 */
public final class ContactListFragmentBinder2 implements ContextualBinding5 {
    public final AppComponent2 appComponent;
    public final TabFragmentInjector12 dataSource;

    public ContactListFragmentBinder2(AppComponent2 value, TabFragmentInjector12 value2) {
        appComponent = value;
        dataSource = value2;
    }

    @Override
    public void inject(Object value) {
        // A value that is not a ContactListFragment makes this cast throw ClassCastException
        // before any field is written.
        ContactListFragment contactListFragment = (ContactListFragment) value;
        contactListFragment.androidInjector = dataSource.createFragmentMap();
        contactListFragment.uiTunables = appComponent.networkClientG0.get();
        contactListFragment.dialogFactory = appComponent.pttRouterK1.get();
        contactListFragment.viewModelFactory = appComponent.viewModelMapW2.get();
        contactListFragment.orientationManager = appComponent.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1, through two separate
        // get() calls.
        contactListFragment.appViewState = appComponent.pttChannelD1.get();
        contactListFragment.permissionQueueUseCase = appComponent.pttQueueN1.get();
        contactListFragment.viewStateManager = appComponent.pttChannelD1.get();
        // commonUseCase and commonUseCase4 likewise each take their own get() from userStoreK0.
        contactListFragment.commonUseCase = appComponent.userStoreK0.get();
        contactListFragment.callManagerUseCase = appComponent.audioZ0.get();
        contactListFragment.flagStates = appComponent.flagStates.get();
        contactListFragment.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
        contactListFragment.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
        contactListFragment.commonUseCase4 = appComponent.userStoreK0.get();
        // menuHandler comes from a provider here, whereas the group-list injectors build their
        // presenter with new.
        contactListFragment.menuHandler = appComponent.contactListMenuHandler.get();
        contactListFragment.defaultCalleeUsc = appComponent.defaultCalleeUseCase.get();
        contactListFragment.displayNameUseCase = appComponent.displayNameUseCase.get();
        contactListFragment.contactDefaultCalleeUseCase = appComponent.defaultCalleeSelector.get();
    }
}
