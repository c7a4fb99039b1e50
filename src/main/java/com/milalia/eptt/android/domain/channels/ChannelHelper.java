/*
 * Holds the services used for channel selection from the UI and adds or removes one
 * ChannelSelectedListener on the selector observer's UI events. The listener and the lazy
 * navigation style are both built from this instance in the constructor, and lastIndex starts at
 * -1.
 */
package com.milalia.eptt.android.domain.channels;

import app.channelevents.ChannelSelectedListener;
import kotlin.Lazy;
import app.state.CallManager;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.LazyKt;

public final class ChannelHelper {

    private static final String TAG = "ICCSM";
    public final PlatformFlags uiTunables;
    public int lastIndex;
    public final ChannelSelectorObserver uiChannelSelectorObserver;
    public final ESChatNavigation navigation;
    public final AppViewStateManager viewStateManager;
    public final CallManager callManagerUseCase;
    public final BackgroundUseCase background;

    /**
     * Computed on first access from a NavigationStyleCondition bound to this instance, not during
     * construction.
     */
    public final Lazy navigationStyle;

    public ChannelHelper(final ChannelSelectorObserver uiChannelSelectorObserver,
                  final PlatformFlags uiTunables,
                  final ESChatNavigation navigation,
                  final AppViewStateManager viewStateManager,
                  final CallManager callManagerUseCase,
                  final BackgroundUseCase background) {
        this.uiChannelSelectorObserver = uiChannelSelectorObserver;
        this.uiTunables = uiTunables;
        this.navigation = navigation;
        this.viewStateManager = viewStateManager;
        this.callManagerUseCase = callManagerUseCase;
        this.background = background;
        // The same listener instance is kept for the object's lifetime, so removing it in register
        // removes exactly what was added.
        channelSelectedListener = new ChannelSelectedListener(this);
        navigationStyle = LazyKt.lazy(new NavigationStyleCondition(this));
        lastIndex = -1;
    }

    public final ChannelSelectedListener channelSelectedListener;

    /**
     * True adds the listener to uiEvents and false removes the same instance. Nothing here
     * prevents adding it twice.
     */
    public final void register(boolean shouldRegister) {
        Debugger.v(TAG, "register " + shouldRegister);
        if (shouldRegister) {
            uiChannelSelectorObserver.uiEvents.addListener(channelSelectedListener);
        } else {
            uiChannelSelectorObserver.uiEvents.removeListener(channelSelectedListener);
        }
    }
}
