/*
 * Fills the public fields of an ExpandedCallWidgetFragment. a casts its argument and sets
 * androidInjector from the PttActivityInjector. It then reads each remaining dependency from a
 * provider on the AppComponent2, so both collaborators must be built before a is first called.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector5 implements ContextualBinding18 {
    public final AppComponent2 component;
    public final PttActivityInjector provider;

    /**
     * Both references are kept as given, with no null check, so a null in either one shows up only
     * when a dereferences it.
     */
    public ExpandedCallWidgetInjector5(AppComponent2 appComponent, PttActivityInjector pttActivityInjector) {
        this.component = appComponent;
        this.provider = pttActivityInjector;
    }

    @Override
    public final void a(Object obj) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) obj;
        // createInjectorMap is called on each injection, so every fragment gets the map returned
        // by its own call.
        expandedCallWidgetFragment.androidInjector = this.provider.createInjectorMap();
        AppComponent2 appComponent = this.component;
        // Each assignment calls get on its provider at injection time, not at construction.
        expandedCallWidgetFragment.uiTunables = appComponent.networkClientG0.get();
        expandedCallWidgetFragment.dialogFactory = appComponent.pttRouterK1.get();
        expandedCallWidgetFragment.viewModelFactory = appComponent.viewModelMapW2.get();
        expandedCallWidgetFragment.orientationManager = appComponent.pttRecordF1.get();
        expandedCallWidgetFragment.appViewState = appComponent.pttChannelD1.get();
        ChannelListUseCase channelListUseCase = appComponent.channelListUseCase.get();
        expandedCallWidgetFragment.configurationManager = appComponent.configManager.get();
        expandedCallWidgetFragment.commonUseCase = appComponent.userStoreK0.get();
        expandedCallWidgetFragment.emergencyUseCase = appComponent.emergencyUseCase.get();
        ContactListUseCase contactListUseCase = appComponent.contactListUseCase.get();
    }
}
