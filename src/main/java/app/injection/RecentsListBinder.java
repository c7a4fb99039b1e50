/*
 * Fills the injected fields of a RecentsListFragment and builds its RecentsMenuHandler.
 * androidInjector comes from the TabFragmentMembersInjector. The other fields and the handler's
 * ten constructor arguments come from AppComponent2 providers, from the static
 * AppComponent2.createPlaybackUseCase, and from the local createPresenter, which assembles a
 * CallEntryPolicy.
 */
package app.injection;

import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.fragment.RecentsListFragment;

import app.di.factory.ContextualBinding7;
import app.state.CallEntryPolicy;
import app.state.GroupActions;

public final class RecentsListBinder implements ContextualBinding7 {
    public final AppComponent2 appComponent;
    /**
     * Despite its name, this is used only to build the androidInjector map through
     * buildAllBindingMap.
     */
    public final TabFragmentMembersInjector viewModelProvider;

    public RecentsListBinder(AppComponent2 appComponent, TabFragmentMembersInjector viewModelProvider) {
        this.appComponent = appComponent;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public final void inject(Object w) {
        RecentsListFragment f = (RecentsListFragment) w;
        f.androidInjector = viewModelProvider.buildAllBindingMap();
        AppComponent2 c = appComponent;
        f.uiTunables = c.networkClientG0.get();
        f.dialogFactory = c.pttRouterK1.get();
        f.viewModelFactory = c.viewModelMapW2.get();
        f.orientationManager = c.pttRecordF1.get();
        f.appViewState = c.pttChannelD1.get();
        // createPresenter builds a new CallEntryPolicy on every call, so this handler and
        // recentCallUsc below hold two distinct instances. pushX0 and contactListUseCase are each
        // fetched twice, as separate arguments.
        f.menuHandler = new RecentsMenuHandler(c.pushX0.get(), c.userStoreK0.get(), createPresenter(), c.contactListUseCase.get(), c.contactListUseCase.get(), AppComponent2.createPlaybackUseCase(c), c.pushX0.get(), c.audioZ0.get(), c.dialogUseCase.get(), c.networkClientG0.get());
        // The only assignment with an explicit cast; the other fields take provider results as the
        // providers return them.
        f.groupListUseCase = (GroupActions) c.pushX0.get();
        f.contactListUseCase = c.contactListUseCase.get();
        f.cuc = c.userStoreK0.get();
        // createPlaybackUseCase runs again here, separately from the call whose result went to the
        // handler's constructor.
        f.playBackUsc = AppComponent2.createPlaybackUseCase(c);
        f.recentCallUsc = createPresenter();
        f.viewStateManager = c.pttChannelD1.get();
        f.displayNameUseCase = c.displayNameUseCase.get();
    }

    /**
     * Passes, in order, the userStoreK0, contactListUseCase, pushX0 and defaultCalleeUseCase
     * provider results, each read when this method runs.
     */
    public final CallEntryPolicy createPresenter() {
        AppComponent2 c = appComponent;
        return new CallEntryPolicy(c.userStoreK0.get(), c.contactListUseCase.get(), c.pushX0.get(), c.defaultCalleeUseCase.get());
    }
}
