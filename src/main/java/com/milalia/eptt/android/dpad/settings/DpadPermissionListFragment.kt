/*
 * Adapts the permission list screen for d-pad devices. It registers toolbar screen actions for the
 * Permissions screen and sends toolbar action events and d-pad key events to
 * DpadPermissionListActionHandler. It also wires the soft keys: the menu key opens the drawer and
 * the right key refreshes permissions. Event collection runs only while the view lifecycle is at
 * least STARTED, and onDestroyView tears down what onViewCreated and onResume set up.
 */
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
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.actions.dsl.action_group
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.PermissionListFragment
import com.milalia.eptt.android.navigation.ESChatScreen
import app.dpad.actions.DpadPermissionListActionHandler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dpad.events.SoftKeyManager

class DpadPermissionListFragment : PermissionListFragment() {

  @Inject
  lateinit var dpadDevice: DpadDevice

  @Inject
  lateinit var dpadSoftKeyMng: SoftKeyManager

  @Inject
  lateinit var toolBarCtrl: ESChatToolbarController

  @Inject
  lateinit var screenActions: ScreenActionsController

  /**
   * Job from requestFocusAfterDrawerClose; it is replaced on every resume and cancelled in
   * onDestroyView.
   */
  private var keyHandle: Job? = null

  override fun goBack() {
    navigationController.navigateBack()
  }

  override fun onResume() {
    super.onResume()
    keyHandle =
        requestFocusAfterDrawerClose(this, toolBarCtrl) { shouldRefocus ->
          // Give focus back to the list only when the drawer did not keep it
          if (!shouldRefocus) {
            // The callback can run when the view is gone, so binding is used only while a view
            // exists.
            if (view != null) {
              binding.permissionList.requestFocus()
            }
          }
        }
    // Soft keys are shown again on every resume, not only when the view is created.
    updateSoftKeys()
  }

  override fun onViewCreated(
      view: android.view.View,
      savedInstanceState: android.os.Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    updateSoftKeys()
    // Refresh and settings show only when the UI is unrestricted and the d-pad is off; help needs
    // only an unrestricted UI. actionOrderIndex 0, 1 and 2 sets their order.
    screenActions.addAction(
        action_group {
          currentScreenId = ESChatScreen.Permissions.id
          action {
            id = R.id.screen_action_refresh
            titleRes = R.string.refresh
            actionOrderIndex = 0
            showAction { !uiTunables.restricted && !dpadDevice.isDpadEnabled() }
          }
          action {
            id = R.id.screen_action_settings
            titleRes = R.string.settings
            actionOrderIndex = 1
            showAction { !uiTunables.restricted && !dpadDevice.isDpadEnabled() }
          }
          action {
            id = R.id.screen_action_help
            titleRes = R.string.help
            actionOrderIndex = 2
            showAction { !uiTunables.restricted }
          }
        },
    )

    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels
      // collection when it falls below that state, so no handler runs while the screen is stopped.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Handler variant 0 reacts to toolbar screen actions
        toolBarCtrl.actionEvents.collect(
            DpadPermissionListActionHandler(this@DpadPermissionListFragment, 0),
        )
      }
    }

    // The listener is cleared with null in onDestroyView, so binding and clearing stay paired with
    // the view's life.
    bindSoftKeyListener(this@DpadPermissionListFragment, KyoceraSoftKeyManager.INSTANCE)
    launchKyoceraMenuSoftKey(this@DpadPermissionListFragment) {
      toolBarCtrl.openDrawer("", true)
    }
    launchRightSoftKey(this@DpadPermissionListFragment) {
      refreshPermissions()
    }

    // A second collector in its own coroutine, so key events and toolbar events are handled
    // independently.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Handler variant 1 reacts to d-pad key events
        dpadDevice.keyEvents.collect(
            DpadPermissionListActionHandler(this@DpadPermissionListFragment, 1),
        )
      }
    }

    // Gives the list initial focus so d-pad keys have a target before any resume refocus.
    binding.permissionList.requestFocus()
  }

  /**
   * Does nothing when the d-pad is disabled or the fragment has no activity window.
   */
  private fun updateSoftKeys() {
    if (dpadDevice.isDpadEnabled()) {
      activity?.window?.let {
        dpadSoftKeyMng.showSoftKey(SoftKeyStates.PERMISSIONS, it)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    bindSoftKeyListener(
        this@DpadPermissionListFragment,
        null,
    )
    // Stops a pending refocus so it cannot act after the view is gone.
    keyHandle?.cancel(null)
    binding.unbind()

    // Builds a group with the same screen id and action ids as the one added in onViewCreated, so
    // removal targets those entries.
    screenActions.removeAction(
        action_group {
          currentScreenId = ESChatScreen.Permissions.id
          action {
            id = R.id.screen_action_refresh
            titleRes = R.string.refresh
            actionOrderIndex = 0
            showAction { !uiTunables.restricted && !dpadDevice.isDpadEnabled() }
          }
          action {
            id = R.id.screen_action_settings
            titleRes = R.string.settings
            actionOrderIndex = 1
            showAction { !uiTunables.restricted && !dpadDevice.isDpadEnabled() }
          }
          action {
            id = R.id.screen_action_help
            titleRes = R.string.help
            actionOrderIndex = 2
            showAction { !uiTunables.restricted }
          }
        },
    )
  }

}
