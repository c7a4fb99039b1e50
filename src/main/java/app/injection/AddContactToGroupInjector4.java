package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding15;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.ListenerRegistry;
import app.ui.tunable.PlatformFlags;
import ui.tab.OrientationManager;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.fragment.AddContactToGroupFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

/**
 * Injects an AddContactToGroupFragment with a new fragment injector from source and with services
 * from owner's providers.
 */
public final class AddContactToGroupInjector4 implements ContextualBinding15 {
  public AddContactToGroupInjector4(AppComponent2 owner, PttActivityInjector source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void bind(Object instance) {
    // A null instance passes this cast. The next line then still calls buildFragmentInjector
    // before the assignment throws NullPointerException.
    AddContactToGroupFragment barg = (AddContactToGroupFragment) instance;
    barg.fragmentInjector = source.buildFragmentInjector();
    AppComponent2 owner = this.owner;
    // Fields are set in this order, with one provider get() per bind. If a provider throws, the
    // fields above are already set.
    barg.platformFlags = (PlatformFlags) owner.platformFlagsProvider.get();
    barg.dialogFactory = (DialogFactory) owner.dialogFactoryProvider.get();
    barg.viewModelFactory = (ViewModelProvider.Factory) owner.viewModelFactoryProvider.get();
    barg.orientationManager = (OrientationManager) owner.orientationManagerProvider.get();
    barg.viewStateManager = (AppViewStateManager) owner.viewStateManagerProvider.get();
    ListenerRegistry listenerRegistry = (ListenerRegistry) owner.listenerRegistryProvider.get();
    barg.coreStateAccessor = (CoreStateAccessor) owner.coreStateAccessorProvider.get();
    barg.callManager = (CallManager) owner.callManagerProvider.get();
    barg.pttViewModelUseCase = (PttViewModelUseCase) owner.pttViewModelUseCaseProvider.get();
  }

  public final AppComponent2 owner;

  public final PttActivityInjector source;
}
