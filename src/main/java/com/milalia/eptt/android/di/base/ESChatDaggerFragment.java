/*
 * Base fragment that carries injected dependencies as public fields (flags, view state manager,
 * dialog factory, view-model factory, orientation manager and an injector) and exposes each
 * through a getter. In l0 it runs e_2.I on itself before the superclass l0 and turns any failure
 * into an IllegalStateException. showToast checks two accessors for null before showing anything.
 */
package com.milalia.eptt.android.di.base;

import android.content.Context;

import android.widget.Toast;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.y_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.tunable.PlatformFlags;

import com.bumptech.glide.e_2;
import com.bumptech.glide.i_2;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt;
import com.milalia.eptt.android.viewState.AppViewStateManager;

import injector.AndroidInjector;
import injector.HasAndroidInjector;

import ui.tab.OrientationManager;

public abstract class ESChatDaggerFragment extends y_2 implements HasAndroidInjector {

    public PlatformFlags uiTunables;

    public AppViewStateManager appViewState;

    public DialogFactory dialogFactory;

    public ViewModelProvider.Factory viewModelFactory;

    public OrientationManager orientationManager;

    public i_2 androidInjector;

    /**
     * Shows a short toast with the text from X(stringId) only when R() and P() both return
     * non-null; otherwise the call does nothing.
     */
    public final void showToast(int stringId) {
        if (!(R() == null)) {
            b0_2 activity = P();
            if (!(activity == null)) {
                FragmentActivityExtKt.showToast(Toast.LENGTH_SHORT, activity, X(stringId));
            }
        }
    }

    /**
     * Each getter returns its field unchanged, so it yields null until the field has been
     * assigned.
     */
    public final AppViewStateManager getAppViewState() {
        AppViewStateManager appViewState = this.appViewState;
        return appViewState != null ? appViewState : null;
    }

    public final DialogFactory getDialogFactory() {
        DialogFactory dialogFactory = this.dialogFactory;
        return dialogFactory != null ? dialogFactory : null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        return factory != null ? factory : null;
    }

    public final OrientationManager getOrientationManager() {
        OrientationManager orientationManager = this.orientationManager;
        return orientationManager != null ? orientationManager : null;
    }

    public final PlatformFlags getUiTunables() {
        PlatformFlags uiTunables = this.uiTunables;
        return uiTunables != null ? uiTunables : null;
    }

    @Override
    public final AndroidInjector androidInjector() {
        // Same pattern as the getters above: null until the injector field is set.
        i_2 injector = this.androidInjector;
        return injector != null ? injector : null;
    }

    @Override
    public void l0(Context context) {
        try {
            // Any exception thrown here is rethrown, so the failure surfaces at attach.
            e_2.I(this);
        } catch (Exception e) {
            // Wraps the failure with a message and keeps the original exception as the cause.
            throw new IllegalStateException("Dependency injection failed", e);
        }

        // Reached only when e_2.I returned normally.
        super.l0(context);
    }

}
