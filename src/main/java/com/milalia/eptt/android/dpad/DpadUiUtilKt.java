/*
 * Helpers a D-pad fragment calls to tie toolbar focus and Kyocera soft keys to its lifecycle. The
 * two requestFocusAfterDrawerClose overloads launch a coroutine in the fragment's lifecycle scope
 * that works with the toolbar controller and either a callback or a RecyclerView. The soft-key
 * helpers act only when PlatformTunablesHelper.tunables() is a KyoceraE4831. Two of them launch
 * work in the view lifecycle scope, and setKyoceraSoftKeyListener registers one listener on the
 * window's soft-key guide. On any other platform every soft-key helper returns without doing
 * anything.
 */
package com.milalia.eptt.android.dpad;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.ArgumentCallback;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;

import app.coroutine.CoroutineJob;

import jp.kyocera.kcfp.util.KCfpSoftkeyGuide;

import builders.AlertUtils;

public abstract class DpadUiUtilKt {
    /**
     * This overload returns the launched job, unlike the RecyclerView one, so the caller can
     * cancel it early. The job lives in the fragment's own lifecycle scope, not the view's.
     */
    public static final CoroutineJob requestFocusAfterDrawerClose(Fragment fragment, ESChatToolbarController eSChatToolbarController, ArgumentCallback argumentCallback) {
        com.google.gson.internal.bind.a_2.k("<this>", fragment);
        return AlertUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new DpadUiUtilKt$requestFocusAfterDrawerClose$2(eSChatToolbarController, argumentCallback, null), 3);
    }

    public static final void requestFocusAfterDrawerClose(Fragment fragment, ESChatToolbarController eSChatToolbarController, RecyclerView recyclerView) {
        com.google.gson.internal.bind.a_2.k("<this>", fragment);
        AlertUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new DpadUiUtilKt$requestFocusAfterDrawerClose$1(eSChatToolbarController, recyclerView, null), 3);
    }

    public static final void kyoceraMenuSoftKey(Fragment fragment, ActionCallback actionCallback) {
        com.google.gson.internal.bind.a_2.k("<this>", fragment);
        if (PlatformTunablesHelper.tunables() instanceof KyoceraE4831) {
            // This uses the view lifecycle owner, so it must be called while the fragment has a
            // view, because getViewLifecycleOwner throws otherwise. The job also ends when the
            // view is destroyed.
            AlertUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new DpadUiUtilKt$kyoceraMenuSoftKey$1$1(fragment, actionCallback, null), 3);
        }
    }

    public static final void setKyoceraSoftKeyListener(Fragment fragment, KyoceraSoftKeyManager listener) {
        com.google.gson.internal.bind.a_2.k("<this>", fragment);
        if (PlatformTunablesHelper.tunables() instanceof KyoceraE4831 && listener != null) {
            Activity activity = fragment.getActivity();
            // With no attached activity, a null window is passed to getSoftkeyGuide.
            KCfpSoftkeyGuide softkeyGuide = KCfpSoftkeyGuide.getSoftkeyGuide(activity != null ? activity.getWindow() : null);
            // The centre key (INDEX_CSK) is not registered here. Through this helper only SK1 and
            // SK2 reach the listener, even though onSoftkeySelected also maps the centre key.
            softkeyGuide.setSoftkeyEventListener(KCfpSoftkeyGuide.INDEX_SK1, listener);
            softkeyGuide.setSoftkeyEventListener(KCfpSoftkeyGuide.INDEX_SK2, listener);
        }
    }

    public static final void rightSoftKey(Fragment fragment, ActionCallback actionCallback) {
        com.google.gson.internal.bind.a_2.k("<this>", fragment);
        if (PlatformTunablesHelper.tunables() instanceof KyoceraE4831) {
            AlertUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new DpadUiUtilKt$rightSoftKey$1$1(fragment, actionCallback, null), 3);
        }
    }
}
