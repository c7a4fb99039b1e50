/*
 * Fills the dependency fields of a ContactListFragment handed to a(). androidInjector comes from
 * TabFragmentMembersInjector.buildAllBindingMap(), and the rest are read in a fixed order from
 * providers of the shared AppComponent2. The first twelve service assignments match the
 * channel-list injector's, and contact-specific menu, default-callee and display-name services
 * follow.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListInjector2 implements ContextualBinding5 {
    public final AppComponent2 component;
    public final TabFragmentMembersInjector viewModelSource;

    public ContactListInjector2(AppComponent2 appComponent, TabFragmentMembersInjector tabFragmentMembersInjector) {
        this.component = appComponent;
        this.viewModelSource = tabFragmentMembersInjector;
    }

    @Override
    public void a(Object instance) {
        // A non-ContactListFragment argument fails this cast with ClassCastException and leaves
        // the fragment untouched.
        ContactListFragment fragment = (ContactListFragment) instance;
        fragment.androidInjector = this.viewModelSource.buildAllBindingMap();
        AppComponent2 component = this.component;
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.permissionQueueUseCase = component.pttQueueN1.get();
        fragment.viewStateManager = component.pttChannelD1.get();
        fragment.commonUseCase = component.userStoreK0.get();
        fragment.callManagerUseCase = component.audioZ0.get();
        fragment.flagStates = component.flagStates.get();
        fragment.pttViewModelUseCase = component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // userStoreK0 is read a second time here; it already supplied commonUseCase above.
        fragment.commonUseCase4 = component.userStoreK0.get();
        fragment.menuHandler = component.contactListMenuHandler.get();
        fragment.defaultCalleeUsc = component.defaultCalleeUseCase.get();
        fragment.displayNameUseCase = component.displayNameUseCase.get();
        // The defaultCalleeSelector provider, not defaultCalleeUseCase, backs this field; the two
        // are separate providers.
        fragment.contactDefaultCalleeUseCase = component.defaultCalleeSelector.get();
    }
}
