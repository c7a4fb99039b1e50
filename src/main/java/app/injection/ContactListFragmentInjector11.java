/*
 * Fills a ContactListFragment. a() casts the argument and takes androidInjector from the sibling
 * TabFragmentComponent's createViewModelFactory(), then fills every other field from a provider on
 * AppComponent2, in the order written.
 */
package app.injection;

import app.di.factory.ContextualBinding5;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentInjector11 implements ContextualBinding5 {
    public final AppComponent2 component;
    public final TabFragmentComponent dependency;
    public ContactListFragmentInjector11(AppComponent2 rooted, TabFragmentComponent sibling) { this.component = rooted; this.dependency = sibling; }
    @Override
    public void a(Object obj) {
        ContactListFragment target = (ContactListFragment) obj;
        // The first assignment; if createViewModelFactory() throws, every field of the fragment
        // stays unset.
        target.androidInjector = dependency.createViewModelFactory();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        target.permissionQueueUseCase = component.pttQueueN1.get();
        // Reads the same pttChannelD1 provider as appViewState; whether both fields hold one
        // instance depends on that provider.
        target.viewStateManager = component.pttChannelD1.get();
        target.commonUseCase = component.userStoreK0.get();
        target.callManagerUseCase = component.audioZ0.get();
        target.flagStates = component.flagStates.get();
        target.pttViewModelUseCase = component.pttViewModelUseCase.get();
        target.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
        // Repeats the userStoreK0 lookup already used for commonUseCase.
        target.commonUseCase4 = component.userStoreK0.get();
        target.menuHandler = component.contactListMenuHandler.get();
        target.defaultCalleeUsc = component.defaultCalleeUseCase.get();
        target.displayNameUseCase = component.displayNameUseCase.get();
        // Uses defaultCalleeSelector, a different provider from the defaultCalleeUseCase behind
        // defaultCalleeUsc.
        target.contactDefaultCalleeUseCase = component.defaultCalleeSelector.get();
    }
}
