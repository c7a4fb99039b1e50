/*
 * Fills an ActivationFragment's fields from the providers held by an AppComponent2, plus an
 * injector map built by an AppSubcomponent. injectMembers sets androidInjector first, then the
 * base fields shared with the other fragment injectors in a fixed order, then metaData and
 * networkUseCase. Each value comes from a provider's get() at injection time, so this class caches
 * nothing between calls.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.MetaDataReader;
import app.di.factory.ContextualBinding14;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.NetworkUseCase;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Assigns ActivationFragment dependencies including
 * dialogFactory, permissionQueueUseCase, metaData and networkUseCase.
 */
public final class ActivationFragmentInjector13 implements ContextualBinding14 {
    /**
     * Source of every provider read in injectMembers; set once in the constructor.
     */
    public final AppComponent2 appComponent;
    /**
     * Only used to build the fragment's androidInjector map.
     */
    public final AppSubcomponent bindingProvider;

    /**
     * Injects the common fragment dependencies plus MetaDataReader
     * and NetworkUseCase; ESChatNavigation and ESChatEventListener
     * are fetched but not assigned.
     */
    @Override
    public final void injectMembers(Object instance) {
        // A null instance passes this cast and then fails with NullPointerException at the first
        // assignment.
        ActivationFragment fragment = (ActivationFragment) instance;
        fragment.androidInjector = this.bindingProvider.buildFragmentInjectorMap();
        AppComponent2 container = this.appComponent;
        // Each explicit cast checks the provider's result; a provider returning another type
        // throws ClassCastException and leaves the fields assigned before it already set.
        fragment.uiTunables = (PlatformFlags) container.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) container.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory) container.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) container.pttRecordF1.get();
        // appViewState here and viewStateManager below both read pttChannelD1, so whether they
        // share one object is up to that provider.
        fragment.appViewState = (AppViewStateManager) container.pttChannelD1.get();
        fragment.permissionQueueUseCase = (PermissionQueueUseCase) container.pttQueueN1.get();
        fragment.viewStateManager = (AppViewStateManager) container.pttChannelD1.get();
        fragment.commonUseCase = (CoreStateAccessor) container.userStoreK0.get();
        fragment.callManagerUseCase = (CallManager) container.audioZ0.get();
        fragment.flagStates = (FlagStates) container.flagStates.get();
        fragment.pttViewModelUseCase = (PttViewModelUseCase) container.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) container.refreshPresenceUseCase.get();
        fragment.metaData = (MetaDataReader) container.metaDataReader.get();
        // Whatever eschatNavigation and eschatEventListener do inside get() still happens during injection, even
        // without an assignment.
        ESChatNavigation nav = (ESChatNavigation) container.eschatNavigation.get();
        ESChatEventListener evtListener = (ESChatEventListener) container.eschatEventListener.get();
        // networkUseCase is read after the two unassigned gets, so a failure in either leaves it
        // unset.
        fragment.networkUseCase = (NetworkUseCase) container.networkUseCase.get();
    }

    public ActivationFragmentInjector13(AppComponent2 appComponent,
            AppSubcomponent bindingProvider) {
        this.appComponent = appComponent;
        this.bindingProvider = bindingProvider;
    }
}
