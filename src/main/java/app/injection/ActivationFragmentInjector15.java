/*
 * Fills the dependency fields of an ActivationFragment. The constructor keeps the component and a
 * PttActivityInjector. injectMembers then casts the instance and takes the android injector map
 * from the PttActivityInjector. It pulls every other field from a provider on the component by
 * calling get during the injection, so those providers must already be set on the component before
 * the first injection runs.
 */
package app.injection;

import com.milalia.eptt.android.fragment.ActivationFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import app.config.MetaDataReader;
import app.di.factory.ContextualBinding14;

public final class ActivationFragmentInjector15 implements ContextualBinding14 {

    public final AppComponent2 component;

    public final PttActivityInjector provider;

    public ActivationFragmentInjector15(
        final AppComponent2 initializer2, final
        PttActivityInjector presenter
    ) {
        component = initializer2;
        provider = presenter;
    }

    @Override public final void injectMembers(final Object instance) {
        final ActivationFragment presenter = (ActivationFragment) instance;
        presenter.androidInjector = provider.createInjectorMap();
        final AppComponent2 initializer2 = component;
        presenter.uiTunables = initializer2.networkClientG0.get();
        presenter.dialogFactory = initializer2.pttRouterK1.get();
        presenter.viewModelFactory = initializer2.viewModelMapW2.get();
        presenter.orientationManager = initializer2.pttRecordF1.get();
        // appViewState and viewStateManager both come from pttChannelD1; whether they end up as
        // one object depends on that provider's scope.
        presenter.appViewState = initializer2.pttChannelD1.get();
        presenter.permissionQueueUseCase = initializer2.pttQueueN1.get();
        presenter.viewStateManager = initializer2.pttChannelD1.get();
        presenter.commonUseCase = initializer2.userStoreK0.get();
        presenter.callManagerUseCase = initializer2.audioZ0.get();
        presenter.flagStates = initializer2.flagStates.get();
        presenter.pttViewModelUseCase = initializer2.pttViewModelUseCase.get();
        presenter.refreshPresenceUseCase = initializer2.refreshPresenceUseCase.get();
        // The provider's value is cast to MetaDataReader, so a provider yielding another type
        // fails here with ClassCastException before networkUseCase is set.
        presenter.metaData = (MetaDataReader) initializer2.metaDataReader.get();
        // resolved from the component but not stored on the fragment
        final ESChatNavigation navigation = initializer2.eschatNavigation.get();
        final ESChatEventListener eventListener = initializer2.eschatEventListener.get();
        presenter.networkUseCase = initializer2.networkUseCase.get();
    }
}
