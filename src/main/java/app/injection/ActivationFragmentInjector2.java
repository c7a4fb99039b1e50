/*
 * Fills an ActivationFragment's injected fields. androidInjector comes from the AppComponent
 * provider's createRegistry, and every other field comes from get on a provider field of the
 * AppComponent2 component. Both references are fixed at construction, and inject casts its
 * argument to ActivationFragment without checking first.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;

import app.config.MetaDataReader;
import app.di.factory.ContextualBinding14;

public final class ActivationFragmentInjector2 implements ContextualBinding14 {
    public final AppComponent2 component;
    public final AppComponent provider;

    public ActivationFragmentInjector2(AppComponent2 component, AppComponent provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void inject(Object o) {
        ActivationFragment activationFragment = (ActivationFragment) o;
        // createRegistry is called once on each inject call, so every fragment gets the value from
        // its own call.
        activationFragment.androidInjector = this.provider.createRegistry();
        activationFragment.uiTunables = this.component.networkClientG0.get();
        activationFragment.dialogFactory = this.component.pttRouterK1.get();
        activationFragment.viewModelFactory = this.component.viewModelMapW2.get();
        activationFragment.orientationManager = this.component.pttRecordF1.get();
        // appViewState and viewStateManager, two lines below, both come from pttChannelD1 through
        // separate get calls; whether they end up as one instance depends on that provider.
        activationFragment.appViewState = this.component.pttChannelD1.get();
        activationFragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        activationFragment.viewStateManager = this.component.pttChannelD1.get();
        activationFragment.commonUseCase = this.component.userStoreK0.get();
        activationFragment.callManagerUseCase = this.component.audioZ0.get();
        activationFragment.flagStates = this.component.flagStates.get();
        activationFragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        activationFragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // Whatever the metaDataReader provider returns is cast to MetaDataReader; any other type
        // throws ClassCastException here.
        activationFragment.metaData = (MetaDataReader) this.component.metaDataReader.get();
        // Fetched from their providers but not stored.
        ESChatNavigation navigationController = this.component.eschatNavigation.get();
        ESChatEventListener eschatEventListener = this.component.eschatEventListener.get();
        activationFragment.networkUseCase = this.component.networkUseCase.get();
    }
}
