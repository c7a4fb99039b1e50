/*
 * Tracks which screen the app is showing. As a navigation listener it maps each destination's
 * route to a screen and takes that screen's view state as the current state. Each change is sent
 * through a change tracker together with the state it replaced. Other code reads the current state
 * through the ViewStateProvider interface, and a lock flag can be set and logged from outside.
 */
package com.milalia.eptt.android.viewState;

import app.util.Logger2;

import app.inputmethod.MultiCallback;

import app.shape.AppHelper;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.state.CoreStateAccessor;

import app.viewstate.UnknownViewState;
import app.viewstate.ViewStateFragmentCallbacks;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.jcommon.Debugger;

import tracking.ChangeTracker;

import app.permissions.ViewStateProvider;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController.OnDestinationChangedListener;

public final class AppViewStateManager implements OnDestinationChangedListener, ViewStateProvider {
    public final ViewStateFragmentCallbacks stateHandler;
    public final CoreStateAccessor common;

    /**
     * Receives one AppViewStateManagerStateAction per setViewState call, carrying this manager and
     * the state that was replaced.
     */
    public final ChangeTracker dispatcher = new ChangeTracker();

    /**
     * Stays the unknown state until the first destination that maps to a known screen arrives.
     */
    public ViewState currentState = UnknownViewState.INSTANCE;

    public ViewState pendingState;
    public boolean locked;
    public MultiCallback stateSaver;

    /** The screen shown now (currentState), for the screens that ask a ViewStateProvider. */
    @Override
    public final ViewState getViewState() {
        return currentState;
    }

    public AppViewStateManager(CoreStateAccessor coreStateAccessor) {
        a_2.k("common", coreStateAccessor);
        this.common = coreStateAccessor;
        this.stateHandler = new ViewStateFragmentCallbacks(this);
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        a_2.k("controller", navController);
        a_2.k("destination", navDestination);
        // A route with no matching screen gives null; such a destination is logged but leaves the
        // current state unchanged.
        ESChatScreen screen = AppHelper.findScreenByName(navDestination.getRoute());
        Logger2.appendAndLog(new StringBuilder("onDestinationChanged "), screen != null ? screen.name() : null, "AVSM");

        if (screen != null) {
            setViewState(screen.viewState);
        }
    }

    public final void setViewState(ViewState viewState) {
        a_2.k("value", viewState);
        Debugger.i("AVSM", "changing view state " + this.currentState.getName() + " -> " + viewState.getName());
        // The old state is kept before being overwritten so listeners can see both old and new.
        // Setting the same state again still dispatches, because there is no equality check.
        ViewState previousState = this.currentState;
        this.currentState = viewState;
        this.dispatcher.dispatch(new AppViewStateManagerStateAction(this, previousState));
    }

    /**
     * Only stores and logs the flag; nothing in this class reads it.
     */
    public static final void setLocked(AppViewStateManager appViewStateManager, boolean locked) {
        appViewStateManager.locked = locked;
        Logger2.appendAndLog(new StringBuilder("lock "), appViewStateManager.locked, "AVSM");
    }
}
