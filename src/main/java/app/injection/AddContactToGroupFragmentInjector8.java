/*
 * Fills the fields of an AddContactToGroupFragment. a() casts its argument, then sets each field
 * in the order written: androidInjector comes from the ActivityInjectorComponent's
 * createInjectorMap(), and every other value comes from a provider on the shared AppComponent2.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;

public final class AddContactToGroupFragmentInjector8 implements ContextualBinding15 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent module;
    public AddContactToGroupFragmentInjector8(AppComponent2 rooted, ActivityInjectorComponent mod) { this.component = rooted; this.module = mod; }
    @Override
    public void a(Object obj) {
        // An argument of any other type fails here with ClassCastException before any field is
        // written.
        AddContactToGroupFragment target = (AddContactToGroupFragment) obj;
        target.androidInjector = module.createInjectorMap();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        // resolved for its side effects only, the result is not stored
        component.listenerRegistry.get();
        // These last three fields are set after the listenerRegistry lookup, so if that get()
        // throws they stay unset.
        target.commonUseCase = component.userStoreK0.get();
        target.backPressUseCase = component.flagStates.get();
        target.pttVmUseCaseImpl = component.pttViewModelUseCase.get();
    }
}
