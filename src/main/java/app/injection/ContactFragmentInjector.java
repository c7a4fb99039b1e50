/*
 * Populates a DpadContactFragment's dependency fields. The injector map comes from the
 * activity-level component, one device value comes from the static AppComponent2.deviceManager
 * helper, and the remaining values come from providers on the app component. Assignments run in a
 * fixed sequence, so if a provider throws, the fields before it stay set and those after it remain
 * unset.
 */
package app.injection;

import app.component.FeatureComponentSix;
import app.call.modes.ContactCallOriginator;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

/** Injector for {@link DpadContactFragment}. */
public final class ContactFragmentInjector implements FeatureComponentSix {
    public final AppComponent2 component;
    public final ActivityInjectorComponent dependencies;

    public ContactFragmentInjector(
        AppComponent2 appComponent, ActivityInjectorComponent activityComponent) {
        component = appComponent;
        dependencies = activityComponent;
    }

    @Override
    public final void inject(Object object) {
        // Any argument that is not a DpadContactFragment fails this cast before a field is
        // written.
        DpadContactFragment fragment = (DpadContactFragment) object;
        fragment.androidInjector = dependencies.createInjectorMap();
        fragment.uiTunables = component.networkClientG0.get();
        fragment.dialogFactory = component.pttRouterK1.get();
        fragment.viewModelFactory = component.viewModelMapW2.get();
        fragment.orientationManager = component.pttRecordF1.get();
        fragment.appViewState = component.pttChannelD1.get();
        fragment.navigation = component.eschatNavigation.get();
        fragment.toolbarController = component.toolbarController.get();
        fragment.domainUseCase = component.refreshPresenceUseCase.get();
        fragment.dpadSoftKeyMng = component.softKeyManager.get();
        fragment.menuHandler = component.contactListMenuHandler.get();
        fragment.cuc = component.userStoreK0.get();
        // Obtained through a static helper that takes the component, not through a provider field.
        fragment.dpadDevice = AppComponent2.deviceManager(component);
        // The only explicit cast in this method; a provider yielding another type fails at this
        // line.
        fragment.originateCallContacts = (ContactCallOriginator) component.contactCallOriginator.get();
        fragment.defaultCalleeUseCase = component.defaultCalleeUseCase.get();
        fragment.listFocusUseCase = component.pttRecord.get();
        fragment.contactDefaultCallee = component.defaultCalleeSelector.get();
    }
}
