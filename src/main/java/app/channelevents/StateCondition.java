/*
 * Answers whether the call detail screen is showing, from one of two sources fixed at
 * construction; ChannelSelectedListener also reads kind and source directly to choose how to
 * navigate away.
 */
package app.channelevents;

import app.viewstate.CallDetailViewState;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.viewState.AppViewStateManager;

// Checks whether the call detail screen is showing, either via the view state manager (kind 0)
// or via the navigation component (kind 1).
public final class StateCondition extends Condition {
    public final int kind;
    public final Object source;

    public StateCondition(AppViewStateManager viewStateManager) {
        super();
        this.kind = 0;
        a_2.k("viewStateManager", viewStateManager);
        this.source = viewStateManager;
    }

    public StateCondition(ESChatNavigation navigation) {
        super();
        this.kind = 1;
        a_2.k("navigation", navigation);
        this.source = navigation;
    }

    @Override
    public boolean isSatisfied() {
        // Only the constructors set kind, to 0 or 1; any value other than 0 falls to the
        // navigation branch.
        switch (this.kind) {
            case 0: {
                var viewStateManager = (AppViewStateManager) this.source;
                return a_2.d(viewStateManager.currentState, CallDetailViewState.INSTANCE);
            }
            default: {
                var navigation = (ESChatNavigation) this.source;
                var currentScreen = navigation.getCurrentScreen();
                // No current screen counts as false; screens are matched by id, so any screen
                // carrying CallDetail's id passes.
                return currentScreen != null && currentScreen.id == ESChatScreen.CallDetail.id;
            }
        }
    }
}
