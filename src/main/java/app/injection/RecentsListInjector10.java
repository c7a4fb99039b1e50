/*
 * Fills a RecentsListFragment's fields when it is injected. The child injector map comes from the
 * TabFragmentInjector4, a RecentsMenuHandler and two CallEntryPolicy objects are built here, and
 * the remaining fields are read from AppComponent2 providers. createContextHelper runs twice per
 * inject, so the menu handler and the fragment's recentCallUsc each hold their own
 * CallEntryPolicy.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.state.CallEntryPolicy;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DisplayNameUseCase;
import com.milalia.eptt.android.fragment.RecentsListFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import androidx.lifecycle.ViewModelProvider;
import ui.tab.OrientationManager;

/**
 * Members injector for RecentsListFragment. The factory map comes from the TabFragmentInjector4;
 * every other field comes from the component's providers.
 */
public final class RecentsListInjector10 implements ContextualBinding7
{
    /**
     * Supplies every provider read below, and is passed to the static createPlaybackUseCase.
     */
    public final AppComponent2 component;
    /**
     * Only its buildInjectorMap is called here; that result becomes the fragment's
     * androidInjector.
     */
    public final TabFragmentInjector4 useCaseProvider;

    public RecentsListInjector10(final AppComponent2 component, final TabFragmentInjector4 provider)
    {
        this.component = component;
        this.useCaseProvider = provider;
    }

    @Override
    public void injectMembers(Object target)
    {
        // A target that is not a RecentsListFragment throws ClassCastException before any field is
        // assigned.
        RecentsListFragment fragment = (RecentsListFragment)target;
        fragment.androidInjector = this.useCaseProvider.buildInjectorMap();
        // Each provider result is cast to its field's type. A provider yielding another type fails
        // at that line, and the fields assigned before it stay set.
        fragment.uiTunables = (PlatformFlags)this.component.networkClientG0.get();
        fragment.dialogFactory = (DialogFactory)this.component.pttRouterK1.get();
        fragment.viewModelFactory = (ViewModelProvider.Factory)this.component.viewModelMapW2.get();
        fragment.orientationManager = (OrientationManager)this.component.pttRecordF1.get();
        fragment.appViewState = (AppViewStateManager)this.component.pttChannelD1.get();
        // The arguments are positional. contactListUseCase and pushX0 each fill two slots, so reordering
        // them would feed different parameters.
        fragment.menuHandler = new RecentsMenuHandler(this.component.pushX0.get(),
                                                  this.component.userStoreK0.get(),
                                                  this.createContextHelper(),
                                                  (ContactListUseCase)this.component.contactListUseCase.get(),
                                                  (ContactListUseCase)this.component.contactListUseCase.get(),
                                                  AppComponent2.createPlaybackUseCase(this.component),
                                                  (GroupActions)this.component.pushX0.get(),
                                                  (CallManager)this.component.audioZ0.get(),
                                                  (DialogUseCase)this.component.dialogUseCase.get(),
                                                  (PlatformFlags)this.component.networkClientG0.get());
        // pushX0 is read once more here, after the two reads that filled menu handler slots; each
        // read is a separate get() call.
        fragment.groupListUseCase = (GroupActions)this.component.pushX0.get();
        fragment.contactListUseCase = (ContactListUseCase)this.component.contactListUseCase.get();
        // The same userStoreK0 provider also feeds the menu handler's second argument and each
        // CallEntryPolicy.
        fragment.cuc = (CoreStateAccessor)this.component.userStoreK0.get();
        // createPlaybackUseCase is called again here instead of reusing the value handed to the
        // menu handler.
        fragment.playBackUsc = AppComponent2.createPlaybackUseCase(this.component);
        // A second CallEntryPolicy, a different object from the one passed into the menu handler
        // above.
        fragment.recentCallUsc = this.createContextHelper();
        fragment.viewStateManager = (AppViewStateManager)this.component.pttChannelD1.get();
        fragment.displayNameUseCase = (DisplayNameUseCase)this.component.displayNameUseCase.get();
    }

    /**
     * Each call makes a new CallEntryPolicy, reading the user store, contact list, group actions
     * and default callee providers afresh in that order.
     */
    public CallEntryPolicy createContextHelper()
    {
        return new CallEntryPolicy((CoreStateAccessor)this.component.userStoreK0.get(),
                                   (ContactListUseCase)this.component.contactListUseCase.get(),
                                   (GroupActions)this.component.pushX0.get(),
                                   (DefaultCalleeUseCase)this.component.defaultCalleeUseCase.get());
    }
}
