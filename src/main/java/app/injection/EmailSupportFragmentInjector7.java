/*
 * a() casts its argument to EmailSupportFragment and sets androidInjector from the
 * ActivityInjectorComponent's createInjectorMap(). It then assigns the remaining fields one by one
 * from AppComponent2 providers, casting each get() result to the field's type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding20;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.EmailSupportFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

/**
 * Fills the injected fields of an EmailSupportFragment. The child injector comes from the
 * ActivityInjectorComponent, and every other dependency comes from AppComponent2's providers.
 */
public final class EmailSupportFragmentInjector7 implements ContextualBinding20 {
    public final AppComponent2 component;
    /**
     * Held only to create androidInjector; none of the other dependencies come from it.
     */
    public final ActivityInjectorComponent provider;

    public EmailSupportFragmentInjector7(AppComponent2 component, ActivityInjectorComponent m) {
        this.component = component;
        this.provider = m;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes this cast and throws NullPointerException at the first field
        // write; a non-EmailSupportFragment throws ClassCastException.
        EmailSupportFragment emailSupportFragment = (EmailSupportFragment) instance;

        emailSupportFragment.androidInjector = this.provider.createInjectorMap();

        AppComponent2 com2 = this.component;

        emailSupportFragment.uiTunables = (PlatformFlags) com2.networkClientG0.get();
        emailSupportFragment.dialogFactory = (DialogFactory) com2.pttRouterK1.get();
        emailSupportFragment.viewModelFactory = (ViewModelProvider.Factory) com2.viewModelMapW2.get();
        emailSupportFragment.orientationManager = (OrientationManager) com2.pttRecordF1.get();
        emailSupportFragment.appViewState = (AppViewStateManager) com2.pttChannelD1.get();

        emailSupportFragment.permissionQueueUseCase = (PermissionQueueUseCase) com2.pttQueueN1.get();

        // Reads pttChannelD1 a second time, separately from the read for appViewState above.
        emailSupportFragment.viewStateManager = (AppViewStateManager) com2.pttChannelD1.get();

        // These five come from the same providers, in the same order, that
        // DpadEmailSupportInjector7 reads.
        emailSupportFragment.commonUseCase = (CoreStateAccessor) com2.userStoreK0.get();
        emailSupportFragment.callManagerUseCase = (CallManager) com2.audioZ0.get();
        emailSupportFragment.flagStates = (FlagStates) com2.flagStates.get();
        emailSupportFragment.pttViewModelUseCase = (PttViewModelUseCase) com2.pttViewModelUseCase.get();
        emailSupportFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) com2.refreshPresenceUseCase.get();
        // navigation is the last field set, so a ClassCastException on any earlier line leaves it
        // unassigned.
        emailSupportFragment.navigation = (ESChatNavigation) com2.eschatNavigation.get();
    }
}
