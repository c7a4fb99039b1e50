/*
 * Adds d-pad soft key handling to the general settings screen. The listener is bound to the shared
 * KyoceraSoftKeyManager instance when the view is created and bound to null when the view is
 * destroyed. The menu soft key opens the toolbar drawer.
 */
package com.milalia.eptt.android.dpad.settings

import android.os.Bundle
import android.view.View
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.settings.SettingsFragment
import javax.inject.Inject

class DpadSettingsFragment : SettingsFragment() {

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSoftKeyListener(this, KyoceraSoftKeyManager.INSTANCE)
        // The lambda runs when the menu soft key fires and reads toolbarController, which is
        // injected by then.
        launchKyoceraMenuSoftKey(this) {
            toolbarController.openDrawer("", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding null pairs with the INSTANCE binding made in onViewCreated.
        bindSoftKeyListener(this, null)
    }
}
