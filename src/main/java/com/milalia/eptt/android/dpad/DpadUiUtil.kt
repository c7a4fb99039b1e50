package com.milalia.eptt.android.dpad

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper
import com.milalia.eptt.android.common.tunable.platforms.KyoceraE4831
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * The screens' soft-key and drawer-focus helpers, in both forms their callers use (on the
 * fragment, and with the fragment as the first argument). DpadUiUtilKt.java is the compiled form
 * of this file.
 */

/**
 * Hands every drawer open state of the toolbar to onDrawerState, in the fragment's lifecycle
 * scope, so a screen can take focus back when the drawer closes. The job is returned so the
 * caller can stop it earlier.
 */
fun Fragment.requestFocusAfterDrawerClose(toolbarController: ESChatToolbarController, onDrawerState: (Boolean) -> Unit): Job =
    lifecycleScope.launch {
        toolbarController.drawerOpenState.collect { open -> onDrawerState(open) }
    }

@JvmName("requestFocusAfterDrawerCloseOf")
fun requestFocusAfterDrawerClose(fragment: Fragment, toolbarController: ESChatToolbarController, onDrawerState: (Boolean) -> Unit): Job =
    fragment.requestFocusAfterDrawerClose(toolbarController, onDrawerState)

/** The list takes focus each time the drawer closes; the fragment's view lifecycle stops it. */
fun Fragment.requestFocusAfterDrawerClose(toolbarController: ESChatToolbarController, recyclerView: RecyclerView) {
    viewLifecycleOwner.lifecycleScope.launch {
        toolbarController.drawerOpenState.collect { open -> if (!open) recyclerView.requestFocus() }
    }
}

/**
 * Runs action on each left soft-key press of the KyoceraE4831 soft-key guide, for as long as the
 * fragment's view lives. On other platforms this does nothing. Call it only while the fragment has
 * a view.
 */
fun Fragment.launchKyoceraMenuSoftKey(action: () -> Unit) = onSoftKey(DpadSoftKey.LEFT, action)

@JvmName("launchKyoceraMenuSoftKeyOf")
fun launchKyoceraMenuSoftKey(fragment: Fragment, action: () -> Unit) = fragment.launchKyoceraMenuSoftKey(action)

/** The same for the right soft key. */
fun Fragment.launchRightSoftKey(action: () -> Unit) = onSoftKey(DpadSoftKey.RIGHT, action)

@JvmName("launchRightSoftKeyOf")
fun launchRightSoftKey(fragment: Fragment, action: () -> Unit) = fragment.launchRightSoftKey(action)

private fun Fragment.onSoftKey(key: DpadSoftKey, action: () -> Unit) {
    if (PlatformTunablesHelper.tunables() !is KyoceraE4831) return
    viewLifecycleOwner.lifecycleScope.launch {
        KyoceraSoftKeyManager.softKeyFlow.collect { pressed -> if (pressed == key) action() }
    }
}
