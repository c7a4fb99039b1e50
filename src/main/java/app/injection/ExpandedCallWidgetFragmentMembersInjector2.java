/*
 * Fills the injectable fields of an ExpandedCallWidgetFragment. androidInjector comes from the
 * ActivityInjectorComponent's createInjectorMap. Every other field comes from a provider on the
 * AppComponent2, read with a new get() call on each injection. Both collaborators are stored by
 * the constructor, and a null one makes a throw NullPointerException at its first use.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentMembersInjector2 implements ContextualBinding18 {
    public final AppComponent2 component;
    public final ActivityInjectorComponent generatedComponentProvider;

    public ExpandedCallWidgetFragmentMembersInjector2(final AppComponent2 appDI,
            final ActivityInjectorComponent generatedComponentProvider) {
        this.component = appDI;
        this.generatedComponentProvider = generatedComponentProvider;
    }

    @Override
    public final void a(final Object bean) {
        // A bean of another type fails here with ClassCastException, before any field is assigned.
        final ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) bean;
        target.androidInjector = generatedComponentProvider.createInjectorMap();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        // Resolved but not stored.
        final ChannelListUseCase channelListUseCase =
                component.channelListUseCase.get();
        target.configurationManager = component.configManager.get();
        target.commonUseCase = component.userStoreK0.get();
        target.emergencyUseCase = component.emergencyUseCase.get();
        // Resolved but not stored.
        final ContactListUseCase contactListUseCase =
                component.contactListUseCase.get();
    }
}
