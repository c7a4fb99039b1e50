package com.milalia.eptt.android.dpad.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.actions.dsl.action_group
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.PermissionFragment
import com.milalia.eptt.android.navigation.ESChatScreen
import app.dpad.actions.DpadPermissionActionHandler
import app.permission.PermissionItemRequest
import javax.inject.Inject
import kotlinx.coroutines.launch
import dpad.events.SoftKeyManager

/**
 * The keypad form of the single permission request screen (the graph's Permission destination):
 * the centre key or the toolbar's Next action asks for the permission shown, the right key or the
 * Settings action opens its settings, back leaves the screen (DpadPermissionActionHandler).
 */
class DpadPermissionFragment : PermissionFragment() {

    @Inject
    lateinit var dpadDevice: DpadDevice

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    @Inject
    lateinit var toolBarCtrl: ESChatToolbarController

    @Inject
    lateinit var screenActions: ScreenActionsController

    /** Built once, so the group removed in onDestroyView is the one added. */
    private val permissionActions = action_group {
        currentScreenId = ESChatScreen.Permission.id
        action {
            id = R.id.screen_action_next
            titleRes = R.string.next
            actionOrderIndex = 0
            showAction { isPermissionPending() }
        }
        action {
            id = R.id.screen_action_settings
            titleRes = R.string.settings
            actionOrderIndex = 1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The centre key asks through DpadPermissionActionHandler; the touch Next button taking focus would ask again
        view.findViewById<View>(R.id.next)?.isFocusable = false
        screenActions.addAction(permissionActions)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { toolBarCtrl.actionEvents.collect(DpadPermissionActionHandler(this@DpadPermissionFragment, 0)) }
                dpadDevice.keyEvents.collect(DpadPermissionActionHandler(this@DpadPermissionFragment, 1))
            }
        }
        bindSoftKeyListener(this, KyoceraSoftKeyManager.INSTANCE)
        launchKyoceraMenuSoftKey(this) { toolBarCtrl.openDrawer("", true) }
    }

    override fun renderRequest(item: PermissionItemRequest) {
        super.renderRequest(item)
        // A request that can still be granted offers Next; a denied one only Settings.
        if (dpadDevice.isDpadEnabled()) {
            activity?.window?.let {
                dpadSoftKeyMng.showSoftKey(if (isPermissionPending()) SoftKeyStates.PERMISSION else SoftKeyStates.PERMISSION_DENIED, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindSoftKeyListener(this, null)
        screenActions.removeAction(permissionActions)
    }
}
