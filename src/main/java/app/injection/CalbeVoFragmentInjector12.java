/*
 * Fills the dependency fields of a CalbeVoFragment that arrives as a plain Object. Nearly every
 * value comes from the app component, through its providers or its static helpers. The
 * activity-level component supplies only the injector map. createRecentsUseCase builds a new
 * CallEntryPolicy on each call, and a() calls it twice, so the menu handler and recentCallUsc get
 * separate policy objects.
 */
package app.injection;

import app.component.FeatureComponentFifteen;
import app.state.CallEntryPolicy;
import app.state.GroupActions;
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.dpad.recent.CalbeVoFragment;

/**
 * Fills every injected field of a CalbeVoFragment, taking the view model from the
 * activity-level component and the rest from the app component.
 */
public final class CalbeVoFragmentInjector12 implements FeatureComponentFifteen {
    /**
     * App-level component read on every a() call for providers and static helpers; set once in the
     * constructor.
     */
    public final AppComponent2 component;
    /**
     * Activity-level component; a() uses only its createInjectorMap.
     */
    public final ActivityInjectorComponent knowledgeObject;

    public CalbeVoFragmentInjector12(AppComponent2 appComponent2, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent2;
        this.knowledgeObject = activityInjectorComponent;
    }

    @Override
    public final void a(Object obj) {
        // The cast is unchecked, so any argument that is not a CalbeVoFragment throws
        // ClassCastException before a single field is set.
        CalbeVoFragment calbeVoFragment = (CalbeVoFragment) obj;
        // The injector map is the first field set, and it comes from the activity-level component
        // rather than a provider of component.
        calbeVoFragment.androidInjector = this.knowledgeObject.createInjectorMap();
        AppComponent2 appComponent2 = this.component;
        calbeVoFragment.uiTunables = appComponent2.networkClientG0.get();
        calbeVoFragment.dialogFactory = appComponent2.pttRouterK1.get();
        calbeVoFragment.viewModelFactory = appComponent2.viewModelMapW2.get();
        calbeVoFragment.orientationManager = appComponent2.pttRecordF1.get();
        calbeVoFragment.appViewState = appComponent2.pttChannelD1.get();
        // Builds the menu handler from ten arguments. pushX0 and contactListUseCase are each read
        // twice here, and networkClientG0 is read again after uiTunables, so whether these slots
        // share an instance depends on how those providers are scoped.
        calbeVoFragment.menuHandler = new RecentsMenuHandler(appComponent2.pushX0.get(), appComponent2.userStoreK0.get(), createRecentsUseCase(), appComponent2.contactListUseCase.get(), appComponent2.contactListUseCase.get(), AppComponent2.createPlaybackUseCase(appComponent2), appComponent2.pushX0.get(), appComponent2.audioZ0.get(), appComponent2.dialogUseCase.get(), appComponent2.networkClientG0.get());
        // pushX0's value is cast to GroupActions; if the provider's value does not implement it,
        // this throws after the fields above are already assigned.
        calbeVoFragment.groupListUseCase = (GroupActions) appComponent2.pushX0.get();
        calbeVoFragment.contactListUseCase = appComponent2.contactListUseCase.get();
        calbeVoFragment.cuc = appComponent2.userStoreK0.get();
        calbeVoFragment.playBackUsc = AppComponent2.createPlaybackUseCase(appComponent2);
        calbeVoFragment.recentCallUsc = createRecentsUseCase();
        calbeVoFragment.dpadSoftKeyMng = appComponent2.softKeyManager.get();
        calbeVoFragment.navigation = appComponent2.eschatNavigation.get();
        calbeVoFragment.dpadDevice = AppComponent2.deviceManager(appComponent2);
        calbeVoFragment.screenActions = appComponent2.screenActionsController.get();
        calbeVoFragment.toolbarController = appComponent2.toolbarController.get();
        calbeVoFragment.listFocusUseCase = appComponent2.pttRecord.get();
    }

    /**
     * Reads four app-component providers and wraps them in a new CallEntryPolicy; nothing is
     * cached, so each caller gets its own instance.
     */
    public final CallEntryPolicy createRecentsUseCase() {
        AppComponent2 appComponent2 = this.component;
        return new CallEntryPolicy(appComponent2.userStoreK0.get(), appComponent2.contactListUseCase.get(),
                appComponent2.pushX0.get(), appComponent2.defaultCalleeUseCase.get());
    }
}
