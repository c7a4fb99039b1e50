/*
 * Listens to fragment lifecycle events and drives the shared AppViewStateManager. A resumed
 * fragment may set the current view state, lock it and record a pending state to return to; a
 * fragment whose view is destroyed may unlock it and restore that pending state. The locked flag
 * and pendingState are shared by both callbacks, so a non-tab fragment resumed while unlocked
 * keeps the manager locked until its own view is destroyed. Attach and pause events are only
 * logged.
 */
package app.viewstate;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.di.base.BaseWidgetFragment;
import com.milalia.eptt.android.dialog.BaseDialog;
import com.milalia.eptt.android.dialog.ContactInfoDialog;
import com.milalia.eptt.android.eschatwidget.AudioPathWidgetFragment;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;
import com.milalia.eptt.android.fragment.MapButtonsFragment;
import com.milalia.eptt.android.fragment.MapConfigurationFragment;
import com.milalia.eptt.android.fragment.MapContextsFragment;
import com.milalia.eptt.android.fragment.SplashFragment;
import com.milalia.eptt.android.fragment.TabFragment;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.jcommon.Debugger;

import app.util.Logger2;
import app.permissions.ViewStateProvider;
import app.state.CoreStateAccessor;

public final class ViewStateFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final AppViewStateManager viewStateManager;

    public ViewStateFragmentCallbacks(final AppViewStateManager viewStateManager) {
        super();
        this.viewStateManager = viewStateManager;
    }

    @Override
    public final void onFragmentAttached(
            final FragmentManager fm, final Fragment f, final Context context) {
        Debugger.i("AVSM", "onFragmentAttached " + f);
    }

    @Override
    public final void onFragmentPaused(final FragmentManager fm, final Fragment f) {
        Debugger.i("AVSM", "onFragmentPause " + f);
    }

    @Override
    public final void onFragmentResumed(final FragmentManager fm, final Fragment f) {
        Logger2.appendAndLog(new StringBuilder()
                .append("onFragmentResume ")
                .append(f)
                .append(" lockStatus="), viewStateManager.locked, "AVSM");
        // This check comes before the lock test, so these types are ignored whether or not the
        // manager is locked.
        if (f instanceof TabFragment ||
                f instanceof BaseDialog ||
                f instanceof ContactInfoDialog ||
                f instanceof MapButtonsFragment ||
                f instanceof MapContextsFragment ||
                f instanceof MapConfigurationFragment ||
                f instanceof ExpandedCallWidgetFragment ||
                f instanceof AudioPathWidgetFragment ||
                f instanceof SupportMapFragment ||
                f instanceof ListPreferenceDialogFragmentCompat ||
                f instanceof SplashFragment) {
            // These fragments never change the view state
            return;
        }

        // The condition reads as null, Compose, or neither nested nor tab. A fragment with no
        // ViewStateProvider therefore yields null and is ignored while locked, which means the
        // settings and unknown branches below can only run when the manager is unlocked.
        if (viewStateManager.locked) {
            final ViewStateProvider vsp = f instanceof ViewStateProvider ? (ViewStateProvider) f : null;
            final ViewState vs = vsp != null ? vsp.getViewState() : null;
            if (vs == null || vs.equals(ComposeViewState.INSTANCE) || !vs.getNested() && !vs.getTabState()) {
                // While locked, only nested or tab view states may take over
                return;
            }
        }
        final ViewStateProvider vsp = f instanceof ViewStateProvider ? (ViewStateProvider) f : null;
        if (vsp != null) {
            // Tab states unlock the manager and every other provided state locks it. For example,
            // a tab state gives setLocked(false) and a null pending state, while a non-tab state
            // gives setLocked(true) and keeps the current state as pending.
            AppViewStateManager.setLocked(viewStateManager, !vsp.getViewState().getTabState());
            final ViewState prevViewStateAsPending = vsp.getViewState().getTabState() ? null :
                    viewStateManager.currentState;
            // When feature 23 is off and CoreStateAccessor reports registered, CallDetailViewState
            // replaces the pending state, both here and in the settings branch below.
            viewStateManager.pendingState = !viewStateManager.common.isFeature23Enabled()
                && CoreStateAccessor.isRegistered() ? CallDetailViewState.INSTANCE : prevViewStateAsPending;
            viewStateManager.setViewState(vsp.getViewState());
        } else if (f instanceof SettingsFragment) {
            // Settings always locks and remembers the state it covers, using the same pending rule
            // as above.
            AppViewStateManager.setLocked(viewStateManager, true);
            final ViewState pendingViewState = viewStateManager.currentState;
            viewStateManager.pendingState = !viewStateManager.common.isFeature23Enabled() && CoreStateAccessor.isRegistered()
                    ? CallDetailViewState.INSTANCE : pendingViewState;
            viewStateManager.setViewState(SettingsViewState.INSTANCE);
        } else {
            // A fragment that neither provides a state nor is a settings fragment sets
            // UnknownViewState without touching the lock or the pending state.
            viewStateManager.setViewState(UnknownViewState.INSTANCE);
        }
    }

    @Override
    public final void onFragmentViewDestroyed(final FragmentManager fm, final Fragment f) {
        if (f instanceof BaseWidgetFragment) {
            // Widget fragments never change the view state
            return;
        }

        Logger2.appendAndLog(new StringBuilder()
                .append("onFragmentViewDestroyed ")
                .append(f)
                .append(" l=")
                .append(viewStateManager.locked)
                .append(' '), viewStateManager.pendingState != null ? viewStateManager.pendingState.getName() : null, "AVSM");
        // Parsed as (locked and a non-tab BaseFragment) or any PreferenceFragmentCompat, so a
        // preference fragment unlocks even when the manager was already unlocked.
        if (viewStateManager.locked && f instanceof BaseFragment && !(((BaseFragment) f).getViewState().getTabState())
                || f instanceof PreferenceFragmentCompat) {
            AppViewStateManager.setLocked(viewStateManager, false);
        }

        // This runs after the possible unlock above, so the same destroyed fragment that released
        // the lock can restore the pending state in this call.
        if (!viewStateManager.locked) {
            final BaseFragment bf = f instanceof BaseFragment ? (BaseFragment) f : null;
            if (bf != null) {
                // Tab states leave the view state unchanged; nested states switch to settings and
                // never read pendingState.
                if (bf.getViewState().getTabState() || bf.getViewState().getNested()) {
                    // Nested view states fall back to settings
                    if (bf.getViewState().getNested()) {
                        viewStateManager.setViewState(SettingsViewState.INSTANCE);
                    }

                } else if (viewStateManager.pendingState != null) {
                    // Restore pending viewState
                    viewStateManager.setViewState(viewStateManager.pendingState);
                }

            } else if (f instanceof PreferenceFragmentCompat) {
                // Preference fragment closed: restore the pending view state
                if (viewStateManager.pendingState != null) {
                    // pendingState stays set after being restored here and in the BaseFragment
                    // branch, so a later destroyed view can restore it again.
                    viewStateManager.setViewState(viewStateManager.pendingState);
                }
            }
        }
    }
}
