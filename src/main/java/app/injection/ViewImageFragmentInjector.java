/*
 * Member injector for ViewImageFragment. inject casts the target and fills its public fields.
 * androidInjector comes from the AppSubcomponent's buildFragmentInjectorMap, and every other field
 * comes from a get() call on a provider of the stored AppComponent2. Each assignment makes its own
 * get() call, so whether two fields share one instance is decided by the provider behind them.
 */
package app.injection;

import app.di.factory.ContextualBinding6;
import com.milalia.eptt.android.fragment.ViewImageFragment;

public final class ViewImageFragmentInjector implements ContextualBinding6 {
    public final AppComponent2 component;
    public final AppSubcomponent module;

    public ViewImageFragmentInjector(AppComponent2 appComponent2, AppSubcomponent appSubcomponent) {
        this.component = appComponent2;
        this.module = appSubcomponent;
    }

    @Override
    public final void inject(Object obj) {
        ViewImageFragment viewImageFragment = (ViewImageFragment) obj;
        AppComponent2 appComponent = this.component;
        viewImageFragment.androidInjector = this.module.buildFragmentInjectorMap();
        viewImageFragment.uiTunables = appComponent.networkClientG0.get();
        viewImageFragment.dialogFactory = appComponent.pttRouterK1.get();
        viewImageFragment.viewModelFactory = appComponent.viewModelMapW2.get();
        viewImageFragment.orientationManager = appComponent.pttRecordF1.get();
        viewImageFragment.appViewState = appComponent.pttChannelD1.get();
        viewImageFragment.permissionQueueUseCase = appComponent.pttQueueN1.get();
        // viewStateManager uses the same pttChannelD1 provider as appViewState, in a second get()
        // call.
        viewImageFragment.viewStateManager = appComponent.pttChannelD1.get();
        viewImageFragment.commonUseCase = appComponent.userStoreK0.get();
        viewImageFragment.callManagerUseCase = appComponent.audioZ0.get();
        viewImageFragment.flagStates = appComponent.flagStates.get();
        viewImageFragment.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
        viewImageFragment.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
        // eschatFactory uses the same viewModelMapW2 provider as viewModelFactory, again in a
        // separate get() call.
        viewImageFragment.eschatFactory = appComponent.viewModelMapW2.get();
        // imageUtil is the one field this injector sets beyond those EmailSupportFragment
        // receives.
        viewImageFragment.imageUtil = appComponent.imageUtil.get();
    }
}
