/*
 * Fills the fields of an AddContactToGroupFragment at injection time. injectMembers casts the
 * target, takes androidInjector from the provider's createRegistry, and sets every other field
 * from a get call on one component binding, cast to that field's type. Because each get runs
 * during the injection, the fragment receives whatever those bindings return at that moment.
 */
package app.injection;

import app.di.factory.ContextualBinding15;
import app.state.FlagStates;
import app.state.ListenerRegistry;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import androidx.lifecycle.ViewModelProvider;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class AddContactToGroupFragmentInjectorAlt implements ContextualBinding15
{
    /**
     * Source of every injected field except androidInjector.
     */
    public final AppComponent2 component;
    /**
     * Read only for androidInjector, through createRegistry.
     */
    public final AppComponent provider;

    public AddContactToGroupFragmentInjectorAlt(final AppComponent2 component, final AppComponent provider)
    {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        AddContactToGroupFragment fragment = (AddContactToGroupFragment)target;
        // createRegistry is called on every injection, once per fragment.
        fragment.androidInjector = this.provider.createRegistry();
        // Each cast below throws ClassCastException if its binding yields an object of another
        // type, which stops the injection partway through.
        fragment.uiTunables = (PlatformFlags)this.component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory)this.component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory)this.component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager)this.component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager)this.component.pttChannelD1.get();
        ListenerRegistry listenerRegistry = (ListenerRegistry)this.component.listenerRegistry.get();
        fragment.commonUseCase = (CoreStateAccessor)this.component.userStoreK0.get();
        fragment.backPressUseCase = (FlagStates)this.component.flagStates.get();
        fragment.pttVmUseCaseImpl = (PttViewModelUseCase)this.component.pttViewModelUseCase.get();
    }

}
