/*
 * One provider class stands in for three object kinds. The kind value chosen at construction
 * decides which constructor get() calls. The same eight provider fields are handed over by
 * position, so what each field must supply depends on kind and not on its name. Each get() call
 * asks all eight providers again and builds a new object, and nothing is kept between calls.
 */
package app.dpad;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.navigation.ESChatNavigationEventHandler;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.managers.TabFragmentManager;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.TabViewModel;

import app.dispatch.Dispatcher;
import app.navigation.NewMessIconHandler;
import app.navigation.ViewPagerController;
import app.state.CallManager;
import app.state.CallRepository;
import app.state.CoreStateAccessor;
import dpad.events.SoftKeyManager;

/**
 * Builds the navigation handler (kind 0), the PTT button use case (kind 1) or the tab view model (any other kind).
 */
public final class BindingFactory implements sc.a_2 {
    /**
     * 0 selects the navigation handler, 1 the PTT use case, and every other value, negatives
     * included, the tab view model.
     */
    public final int kind;
    public final sc.a_2 sdkListenersProvider;
    public final sc.a_2 deviceProvider;
    public final sc.a_2 toolbarProvider;
    public final sc.a_2 dialogProvider;
    public final sc.a_2 navigationProvider;
    public final sc.a_2 statusProvider;
    public final sc.a_2 viewStateProvider;
    public final sc.a_2 settingsProvider;

    /**
     * The ordinal comes last while the eight providers keep the same order as the fields; a
     * provider placed in the wrong slot only fails later, when get() casts its result.
     */
    public BindingFactory(sc.a_2 sdkListenersProvider, sc.a_2 device, sc.a_2 toolbar, sc.a_2 dialog, sc.a_2 navigation, sc.a_2 status, sc.a_2 viewState, sc.a_2 settings, int ordinal) {
        this.kind = ordinal;
        this.sdkListenersProvider = sdkListenersProvider;
        this.deviceProvider = device;
        this.toolbarProvider = toolbar;
        this.dialogProvider = dialog;
        this.navigationProvider = navigation;
        this.statusProvider = status;
        this.viewStateProvider = viewState;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
        int ordinal = kind;
        if (ordinal == 0) {
            // The field names match this branch. Each provider's result is cast to the parameter
            // type in turn, and a provider returning another type throws ClassCastException here.
            return new ESChatNavigationEventHandler((ESChatEventListener) this.sdkListenersProvider.get(), (DpadDevice) this.deviceProvider.get(), (ESChatToolbarController) this.toolbarProvider.get(), (DialogFactory) this.dialogProvider.get(), (ESChatNavigation) this.navigationProvider.get(), (SoftKeyManager) this.statusProvider.get(), (AppViewStateManager) this.viewStateProvider.get(), (CoreStateAccessor) this.settingsProvider.get());
        } else if (ordinal == 1) {
            // Here the names no longer fit: sdkListenersProvider must yield the CoreStateAccessor,
            // deviceProvider the CallManager and settingsProvider the Dispatcher.
            return new PttButtonUseCase((CoreStateAccessor) this.sdkListenersProvider.get(), (CallManager) this.deviceProvider.get(), (ChannelListUseCase) this.toolbarProvider.get(), (AppViewStateManager) this.dialogProvider.get(), (ESChatEventListener) this.navigationProvider.get(), (CallManagerEventListener) this.statusProvider.get(), (CallEventListener) this.viewStateProvider.get(), (Dispatcher) this.settingsProvider.get());
        } else {
            // Again by position: viewStateProvider must yield a coroutine scope and
            // settingsProvider the ESChatEventListener.
            return new TabViewModel((ViewPagerController) this.sdkListenersProvider.get(), (TabFragmentManager) this.deviceProvider.get(), (CoreStateAccessor) this.toolbarProvider.get(), (CallRepository) this.dialogProvider.get(), (Dispatcher) this.navigationProvider.get(), (NewMessIconHandler) this.statusProvider.get(), (kotlinx.coroutines.CoroutineScope) this.viewStateProvider.get(), (ESChatEventListener) this.settingsProvider.get());
        }
    }
}
