/*
 * Builds one of eight object types, chosen by the caseIndex fixed at construction. Indexes 0 to 6
 * each name a type, and any other value falls to the default case. get() calls the four injected
 * providers once each, first to fourth, and casts their results into the chosen constructor's four
 * arguments. Each provider must therefore yield the type its slot expects for that case, or get()
 * throws ClassCastException. Every get() builds a new object and nothing is cached here.
 */
package app.state;

import android.content.Context;

import app.dispatch.Dispatcher;
import app.coroutine.CoroutineScope;
import app.inject.Provider;
import app.map.state.ContactsViewModel;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.MessageUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase;
import com.milalia.eptt.android.managers.FeatureManagerListener;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel;
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel;

public final class ProviderFactory implements Provider {
    /**
     * Read on every get() to pick the switch branch; the same provider can feed different slot
     * types across cases, such as firstProvider giving a CoreStateAccessor for 0 but a Dispatcher
     * for 1.
     */
    public final int caseIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory(Provider first, Provider second, Provider third, Provider fourth, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
    }

    @Override
    public final Object get() {
        // Example: caseIndex 3 yields an EmergencyUseCase built from a CallManager, a
        // ChannelListUseCase, a CallManagerEventListener and a CoroutineScope, read in that order.
        switch (caseIndex) {
            case 0: {
                return new DefaultCalleeUseCase((CoreStateAccessor) this.firstProvider.get(), (ContactListUseCase) this.secondProvider.get(), (GroupActions) this.thirdProvider.get(), (ESChatEventListener) this.fourthProvider.get());
            }

            case 1: {
                return new MessageUseCase((Dispatcher) this.firstProvider.get(), (CoreStateAccessor) this.secondProvider.get(), (ConvThreadUsc) this.thirdProvider.get(), (CoroutineScope) this.fourthProvider.get());
            }

            case 2: {
                return new ChannelSelectorObserver((ChannelSelectorEventListener) this.firstProvider.get(), (ESChatEventListener) this.secondProvider.get(), (ChannelListUseCase) this.thirdProvider.get(), (DialogFactory) this.fourthProvider.get());
            }

            case 3: {
                return new EmergencyUseCase((CallManager) this.firstProvider.get(), (ChannelListUseCase) this.secondProvider.get(), (CallManagerEventListener) this.thirdProvider.get(), (CoroutineScope) this.fourthProvider.get());
            }

            case 4: {
                return new ContactsViewModel((CallManager) this.firstProvider.get(), (CoreStateAccessor) this.secondProvider.get(), (ContactListUseCase) this.thirdProvider.get(), (DialogFactory) this.fourthProvider.get());
            }

            case 5: {
                return new ESChatNavigation((Context) this.firstProvider.get(), (CoroutineScope) this.secondProvider.get(), (CallManager) this.thirdProvider.get(), (Dispatcher) this.fourthProvider.get());
            }

            case 6: {
                return new AutoCallTesterViewModel((AppContextHolder) this.firstProvider.get(), (ESChatEventListener) this.secondProvider.get(), (CallManagerEventListener) this.thirdProvider.get(), (CallEventListener) this.fourthProvider.get());
            }

            // Any index outside 0 to 6, including negatives, lands here, so an unexpected index
            // builds a SharedMessagingViewModel instead of failing.
            default: {
                return new SharedMessagingViewModel((DefaultCalleeUseCase) this.firstProvider.get(), (ChannelListUseCase) this.secondProvider.get(), (ConvThreadUsc) this.thirdProvider.get(), (FeatureManagerListener) this.fourthProvider.get());
            }

        }
    }

}
