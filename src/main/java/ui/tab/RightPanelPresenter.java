/*
 * Implements the panel contract on top of a BaseActivity host, showing or popping fragments in
 * R.id.fragmentContainer through activity extension helpers. Map attach, map detach and clearing
 * have empty bodies, the container id is null and the view state is fixed at UnknownViewState.
 * Showing and popping both need a non-null host, and without one they only log a warning under tag
 * "PO".
 */
package ui.tab;

import app.fragment.listeners.AppHelperBase;
import app.kotlin.UnitValue;
import app.viewstate.AddContactToGroupViewState;
import app.viewstate.ComposeViewState;
import app.viewstate.CreateGroupViewState;
import app.viewstate.PlaybackViewState;
import app.viewstate.UnknownViewState;
import app.viewstate.ViewImageViewState;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseActivity;
import com.milalia.eptt.android.fragment.MapFragment;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.jcommon.Debugger;

public final class RightPanelPresenter extends AppHelperBase implements RightPanelContract {
    /**
     * host is public and mutable; setting it to null turns both show and pop into logged no-ops.
     */
    public BaseActivity host;

    public RightPanelPresenter(BaseActivity host) {
        this.host = host;
    }

    @Override
    public void attachMap(MapFragment mapFragment) {
    }

    @Override
    public void detachMap() {
    }

    @Override
    public Integer getContainerId() {
        // Callers must handle null, since no container id is ever reported.
        return null;
    }

    @Override
    public ViewState getViewState() {
        return UnknownViewState.INSTANCE;
    }

    @Override
    public final void applyRightFragment(ViewState viewState, boolean animate, boolean auto) {
        // unitValue stays null only when host is null, and that null is what triggers the warning
        // below.
        UnitValue unitValue = null;

        if (host != null) {
            // The view state is matched against five singletons in order, and only the first match
            // shows a fragment; any other state shows nothing, yet logs no warning because a host
            // was present.
            if (a_2.d(viewState, ComposeViewState.INSTANCE)) {
                FragmentActivityExtKt.showMessageCompose(host, R.id.fragmentContainer);
            } else if (a_2.d(viewState, ViewImageViewState.INSTANCE)) {
                FragmentActivityExtKt.showViewImage(host, R.id.fragmentContainer);
            } else if (a_2.d(viewState, PlaybackViewState.INSTANCE)) {
                FragmentActivityExtKt.showPlayback(host, R.id.fragmentContainer);
            } else if (a_2.d(viewState, AddContactToGroupViewState.INSTANCE)) {
                FragmentActivityExtKt.showAddContactToGroup(host, R.id.fragmentContainer);
            } else if (a_2.d(viewState, CreateGroupViewState.INSTANCE)) {
                FragmentActivityExtKt.showCreateGroup(host, R.id.fragmentContainer);
            }

            unitValue = UnitValue.INSTANCE;
        }

        if (unitValue == null) {
            Debugger.w("PO", "showRightFragment host activity is null");
        }
    }

    @Override
    public final void popRightFragment(boolean automated) {
        UnitValue unitValue = null;

        if (host != null) {
            // The pop runs whenever host is set, with no check of the current view state.
            FragmentActivityExtKt.popFragmentAndNavBackWithDefaults(host, false, 3);
            unitValue = UnitValue.INSTANCE;
        }

        if (unitValue == null) {
            Debugger.w("PO", "popRightFragment host activity is null");
        }
    }

    @Override
    public void clearFragments() {
    }
}
