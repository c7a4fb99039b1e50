/*
 * Fills a PlayBackFragment's fields from the application component and an AppComponent registry
 * source. a(...) casts its argument and takes androidInjector from the registry's
 * createRegistry(). It then reads each other field from one of the component's providers via
 * get(), cast to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding0;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import ui.tab.OrientationManager;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class PlayBackFragmentFullInjector implements ContextualBinding0 {

    public final AppComponent2 component;
    public final AppComponent provider;

    public PlayBackFragmentFullInjector(AppComponent2 appComponent, AppComponent registryProvider) {
        this.component = appComponent;
        this.provider = registryProvider;
    }

    @Override
    public final void a(Object instance) {
        PlayBackFragment f = (PlayBackFragment) instance;
        // The only value not taken from component; it comes from the registry passed to the
        // constructor.
        f.androidInjector = provider.createRegistry();
        // A failed cast here or below throws ClassCastException, with the earlier fields already
        // assigned.
        f.uiTunables = (PlatformFlags) component.networkClientG0.get();
        f.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        f.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        f.orientationManager = (OrientationManager) component.pttRecordF1.get();
        f.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        f.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        CallManager callManager = (CallManager) component.audioZ0.get();
        f.apwMng = (ApwManager) component.telephonyPttRouter.get();
    }
}
