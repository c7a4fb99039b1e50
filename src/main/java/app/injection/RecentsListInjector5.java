/*
 * Fills a RecentsListFragment's fields when a() is called. The androidInjector comes from the
 * TabFragmentComponent and the rest from AppComponent2 providers; a RecentsMenuHandler,
 * CallEntryPolicy objects and playback use cases are built here. Each dependency is fetched by its
 * own get() or helper call in the order written.
 */
package app.injection;

import app.di.factory.ContextualBinding7;
import app.state.CallEntryPolicy;
import app.state.GroupActions;
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.fragment.RecentsListFragment;

public final class RecentsListInjector5 implements ContextualBinding7 {
    public final AppComponent2 component;
    /**
     * Supplies the fragment's androidInjector through createViewModelFactory on each injection.
     */
    public final TabFragmentComponent source;

    public RecentsListInjector5(AppComponent2 appComponent2, TabFragmentComponent tabFragmentComponent) {
        this.component = appComponent2;
        this.source = tabFragmentComponent;
    }

    @Override // app.di.factory.ContextualBinding7
    public final void a(Object recentsListFragment) {
        // If the object is not a RecentsListFragment, this throws ClassCastException before any
        // field is set.
        RecentsListFragment recentsListFragment2 = (RecentsListFragment) recentsListFragment;
        // Set first: if a later call throws, the fields before it stay assigned and the fields
        // after it stay unset.
        recentsListFragment2.androidInjector = this.source.createViewModelFactory();
        recentsListFragment2.uiTunables = this.component.networkClientG0.get();
        recentsListFragment2.dialogFactory = this.component.pttRouterK1.get();
        recentsListFragment2.viewModelFactory = this.component.viewModelMapW2.get();
        recentsListFragment2.orientationManager = this.component.pttRecordF1.get();
        recentsListFragment2.appViewState = this.component.pttChannelD1.get();
        // The menu handler gets its own CallEntryPolicy and recentCallUsc below gets another,
        // since each createCallController call builds a new one; contactListUseCase and pushX0 are each
        // read twice here for separate parameters.
        recentsListFragment2.menuHandler = new RecentsMenuHandler(this.component.pushX0.get(), this.component.userStoreK0.get(), createCallController(), this.component.contactListUseCase.get(), this.component.contactListUseCase.get(), AppComponent2.createPlaybackUseCase(this.component), this.component.pushX0.get(), this.component.audioZ0.get(), this.component.dialogUseCase.get(), this.component.networkClientG0.get());
        // The only cast in this method; if the pushX0 result is not a GroupActions, the cast fails
        // after the menu handler is already set.
        recentsListFragment2.groupListUseCase = (GroupActions) this.component.pushX0.get();
        recentsListFragment2.contactListUseCase = this.component.contactListUseCase.get();
        recentsListFragment2.cuc = this.component.userStoreK0.get();
        // createPlaybackUseCase is called again here, separately from the call made for the menu
        // handler's arguments.
        recentsListFragment2.playBackUsc = AppComponent2.createPlaybackUseCase(this.component);
        recentsListFragment2.recentCallUsc = createCallController();
        // Filled from pttChannelD1, the same provider as appViewState above, by its own get()
        // call.
        recentsListFragment2.viewStateManager = this.component.pttChannelD1.get();
        recentsListFragment2.displayNameUseCase = this.component.displayNameUseCase.get();
    }

    /**
     * Builds a new CallEntryPolicy on every call from the userStoreK0, contactListUseCase, pushX0 and
     * defaultCalleeUseCase providers.
     */
    public final CallEntryPolicy createCallController() {
        return new CallEntryPolicy(this.component.userStoreK0.get(), this.component.contactListUseCase.get(), this.component.pushX0.get(), this.component.defaultCalleeUseCase.get());
    }
}
