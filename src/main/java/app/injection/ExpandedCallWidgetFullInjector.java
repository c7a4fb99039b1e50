/*
 * Fills the dependency fields of an ExpandedCallWidgetFragment. The fragment's Android injector
 * comes from the subcomponent's registry. Each other value is read from a provider on the parent
 * component and cast to the type of its field, one get call per value, in the order written.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding18;
import app.state.CoreStateAccessor;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ExpandedCallWidgetFullInjector implements ContextualBinding18 {
    /**
     * Supplies every provider read here.
     */
    public final AppComponent2 daggerParentComponent;

    /**
     * Used only to build the fragment's androidInjector.
     */
    public final AppComponent componentImpl;

    public ExpandedCallWidgetFullInjector(AppComponent2 daggerParentComponent, AppComponent componentImpl) {
        this.daggerParentComponent = daggerParentComponent;
        this.componentImpl = componentImpl;
    }

    @Override
    public final void injectMembers(Object instance) {
        // Any instance that is not an ExpandedCallWidgetFragment throws ClassCastException before
        // any field is set.
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        fragment.androidInjector = componentImpl.createRegistry();
        // Each provider result is cast to its field type, so a provider bound to another type
        // throws ClassCastException at that line. Provider names do not match field names:
        // networkClientG0 feeds uiTunables and pttRouterK1 feeds dialogFactory.
        fragment.uiTunables = (PlatformFlags) daggerParentComponent.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory) daggerParentComponent.pttRouterK1.get();
        // viewModelMapW2 feeds viewModelFactory, pttRecordF1 feeds orientationManager and
        // pttChannelD1 feeds appViewState.
        fragment.viewModelFactory = (ViewModelProvider.Factory) daggerParentComponent.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager) daggerParentComponent.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager) daggerParentComponent.pttChannelD1.get();
        ChannelListUseCase channelListUseCase = (ChannelListUseCase) daggerParentComponent.channelListUseCase.get();
        fragment.configurationManager = (ConfigManager) daggerParentComponent.configManager.get();
        // userStoreK0 feeds commonUseCase, as it does in the channels and splash injectors.
        fragment.commonUseCase = (CoreStateAccessor) daggerParentComponent.userStoreK0.get();
        fragment.emergencyUseCase = (EmergencyUseCase) daggerParentComponent.emergencyUseCase.get();
        ContactListUseCase contactListUsecase = (ContactListUseCase) daggerParentComponent.contactListUseCase.get();
    }
}
