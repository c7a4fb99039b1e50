/*
 * Fills a PlayBackFragment's dependency fields: androidInjector from the PttActivityInjector held
 * as playBackHolder, the rest from AppComponent2 providers through get() and a cast. Its
 * uiTunables, dialogFactory, viewModelFactory, orientationManager and appViewState reads match
 * those in the LegalNotices and MessageCompose members injectors, but it ends with apwMng from
 * telephonyPttRouter.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding0;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ApwManager;
import com.milalia.eptt.android.fragment.PlayBackFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PlayBackFragmentMembersInjector implements ContextualBinding0 {

    public final AppComponent2 component;
    /**
     * Source of androidInjector through createInjectorMap(); the same PttActivityInjector type
     * feeds case 0 of InjectorFactory.
     */
    public final PttActivityInjector playBackHolder;

    public PlayBackFragmentMembersInjector(AppComponent2 component, PttActivityInjector playBackHolder) {
        this.component = component;
        this.playBackHolder = playBackHolder;
    }

    @Override
    public final void a(Object o) {
        final PlayBackFragment fragmentInjector = (PlayBackFragment) o;
        fragmentInjector.androidInjector = playBackHolder.createInjectorMap();
        fragmentInjector.uiTunables = (PlatformFlags) component.networkClientG0.get();
        fragmentInjector.dialogFactory = (DialogFactory) component.pttRouterK1.get();
        fragmentInjector.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
        fragmentInjector.orientationManager = (OrientationManager) component.pttRecordF1.get();
        fragmentInjector.appViewState = (AppViewStateManager) component.pttChannelD1.get();
        fragmentInjector.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
        // Fetched from the provider but not stored on the fragment.
        CallManager callManager = (CallManager) component.audioZ0.get();
        // The audioZ0 read above still runs its provider and cast, so a non-CallManager result
        // throws before apwMng is set.
        fragmentInjector.apwMng = (ApwManager) component.telephonyPttRouter.get();
    }
}
