/*
 * Populates an AddContactToGroupFragment. Its android injector is built by the AppSubcomponent,
 * and its tunables, dialog factory, view model factory, orientation and view state managers and
 * use cases each come from one AppComponent2 provider, cast to the field's type. Unlike the
 * ActFragment injector, the FlagStates value lands in backPressUseCase, and no permission-queue or
 * call-manager field is set.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.di.factory.ContextualBinding15;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;
import ui.tab.OrientationManager;

// AddContactToGroupInjector3 - Injector for AddContactToGroupFragment using AppSubcomponent class.
public final class AddContactToGroupInjector3 implements ContextualBinding15 {

    public final AppComponent2 component;
    public final AppSubcomponent presenterHolder;

    public AddContactToGroupInjector3(AppComponent2 component, AppSubcomponent presenterHolder) {
        this.component = component;
        this.presenterHolder = presenterHolder;
    }

    @Override
    public void injectMembers(Object instance) {
        // A wrong argument type fails here with ClassCastException, before any field is written.
        AddContactToGroupFragment fragment = (AddContactToGroupFragment) instance;
        // The injector map is built before any provider is read, so a failure inside
        // buildFragmentInjectorMap leaves every field of the fragment unset.
        fragment.androidInjector = presenterHolder.buildFragmentInjectorMap();
        fragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        // ListenerRegistry - calls get() but result is discarded
        ListenerRegistry tls = (ListenerRegistry) component.listenerRegistry.get();
        // commonUseCase -> userStoreK0
        fragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        // backPressUseCase -> flagStates
        fragment.backPressUseCase = (FlagStates) component.flagStates.get();
        // pttVmUseCase -> pttViewModelUseCase
        fragment.pttVmUseCaseImpl = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    }
}
