/*
 * Holds twelve providers and, on each get(), asks every one of them in array order, passing the
 * results by position to the view model's constructor. Changing the order of parameters, array
 * entries or arguments in only one place silently shifts which provider feeds which parameter.
 */
package app.dpad.channels;

import app.state.CallManager;
import app.state.GroupActions;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.dpad.channels.DpadChannelListViewModel;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import dpad.events.SoftKeyManager;
import javax.inject.Provider;

/**
 * Builds a new DpadChannelListViewModel on every get(), each provider cast to the view model's
 * parameter at its position; nothing is cached here.
 */
public final class DpadChannelsFactory implements app.inject.Provider {
    /**
     * Index order matches both the constructor's parameter order and the view model's argument
     * order, so p[2] must yield a CallManager.
     */
    public final Provider[] providers;

    /**
     * No provider is checked here; a null one surfaces as a NullPointerException only when get()
     * reaches its index.
     */
    public DpadChannelsFactory(Provider channelList, Provider groupActions, Provider callManager, Provider eventListener,
            Provider navigation, Provider toolbarController, Provider dpadDevice, Provider softKeyManager,
            Provider selectorObserver, Provider messageListener, Provider messageEventHandler, Provider refreshPresence) {
        this.providers = new Provider[] {channelList, groupActions, callManager, eventListener, navigation, toolbarController,
                dpadDevice, softKeyManager, selectorObserver, messageListener, messageEventHandler, refreshPresence};
    }

    @Override
    public final Object get() {
        Provider[] p = this.providers;
        // Providers are called from index 0 to 11 because Java evaluates arguments left to right;
        // if one throws, the later ones are not called and no view model is built.
        return new DpadChannelListViewModel((ChannelListUseCase) p[0].get(), (GroupActions) p[1].get(), (CallManager) p[2].get(),
                (ESChatEventListener) p[3].get(), (ESChatNavigation) p[4].get(), (ESChatToolbarController) p[5].get(),
                (DpadDevice) p[6].get(), (SoftKeyManager) p[7].get(), (ChannelSelectorObserver) p[8].get(),
                (MessageManagerEventListener) p[9].get(), (MessageEventHandler) p[10].get(), (RefreshPresenceUseCase) p[11].get());
    }
}
