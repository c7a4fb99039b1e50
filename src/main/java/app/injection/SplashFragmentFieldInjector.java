/*
 * Fills a SplashFragment's fields: androidInjector from the AppSubcomponent's
 * buildFragmentInjectorMap, and the rest from providers held by AppComponent2. The twelve
 * provider-backed assignments match the leading block of the group-list and group-members
 * injectors, and here each result is cast explicitly to its field's type, so a provider of the
 * wrong type fails with ClassCastException.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;
import app.di.factory.ContextualBinding2;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class SplashFragmentFieldInjector
        implements ContextualBinding2 {

    public final AppComponent2 appComponent;

    public final AppSubcomponent provider;

    public SplashFragmentFieldInjector(AppComponent2 builder,
            AppSubcomponent provider){
        appComponent = builder;
        this.provider = provider;
    }

    @Override
    public final void injectMembers(Object o) {
        // Cast first, so a non-SplashFragment argument fails before any provider is called.
        SplashFragment instance = (SplashFragment) o;
        // Needs the AppSubcomponent given to the constructor; a null one fails here before any
        // other field is set.
        instance.androidInjector = provider.buildFragmentInjectorMap();
        instance.uiTunables = (PlatformFlags)appComponent.networkClientG0.get();
        instance.dialogFactory = (DialogFactory)appComponent.pttRouterK1.get();
        instance.viewModelFactory = (ViewModelProvider.Factory)appComponent.viewModelMapW2
                .get();
        instance.orientationManager = (OrientationManager)appComponent.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1, through separate get()
        // calls.
        instance.appViewState = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.permissionQueueUseCase = (PermissionQueueUseCase)appComponent.pttQueueN1.get();
        instance.viewStateManager = (AppViewStateManager)appComponent.pttChannelD1.get();
        instance.commonUseCase = (CoreStateAccessor)appComponent.userStoreK0.get();
        instance.callManagerUseCase = (CallManager)appComponent.audioZ0.get();
        instance.flagStates = (FlagStates)appComponent.flagStates.get();
        instance.pttViewModelUseCase = (PttViewModelUseCase)appComponent.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = (RefreshPresenceUseCase)appComponent.refreshPresenceUseCase.get();
        ESChatNavigation navigator = (ESChatNavigation)appComponent.eschatNavigation.get();
    }
}
