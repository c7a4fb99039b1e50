/*
 * Handles clicks for two screens, chosen by kind. With kind 0 it starts or stops the auto-call
 * tester from an ActFragment and toggles its start button; otherwise it asks a PermissionFragment
 * to request the permission of a PermissionItemRequest. Starting copies the active mode's timing
 * settings into the bound service's tester config, stores the email settings on the call manager,
 * and posts a SetGroupTask and then an AutoCallRunnable on the floor controller's task runner. The
 * button's selected state flips only when a start succeeds or when a running test is stopped.
 */
package app.fragment.listeners

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import app.injection.ChatServiceConnection
import app.permission.PermissionItemRequest
import app.call2.AutoCallRunnable
import app.call2.SetGroupTask
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.ActFragment
import com.milalia.eptt.android.fragment.PermissionFragment
import com.milalia.eptt.android.viewmodel.AutoCallTesterViewModel
import com.milalia.eptt.core.common.AutoCallTesterConfig
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger

/**
 * primary and secondary are cast according to kind on each click, so a mismatched pair fails with
 * a ClassCastException only when the view is clicked.
 */
class ActionClickListener(@JvmField val primary: Any?, @JvmField val kind: Int, @JvmField val secondary: Any?): View.OnClickListener {

    override fun onClick(view: View) { val item = primary; val ext = secondary; when(kind) {

        0 -> {

            item as ActFragment

            val startButton = ext as AppCompatButton

            // With no target groups defined, the click only shows a message and forces the button
            // unselected; nothing is started or stopped.
            if (item.groupIndexMap.isEmpty()) {

                item.showMessage(0, item.V().getString(R.string.act_define_target_group)); startButton.setSelected(false); return
            }

            // hide the soft keyboard and clear the focus
            val activity: Activity? = item.P()
            // The keyboard is hidden only when P() returns an activity that has a focused view;
            // without an activity a debug line is logged instead.
            if (activity != null) {
                val currentFocus = activity.currentFocus
                if (currentFocus != null) {
                    currentFocus.clearFocus()
                    (activity.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            } else {
                Debugger.w("BF", "hideKeyBoardClearFocus skip")
            }

            // A selected button means a test is running. Clicking it disables auto call and
            // relabels the button to start, and the toggle below then unselects it.
            startButton.apply { if (isSelected) {

                AutoCallTesterViewModel.disableAutoCall(item.viewModel)
                setText(item.X(R.string.act_start))


            } else {

                val viewModel = item.viewModel
                val activeMode = viewModel.activeMode
                val targetGroup = activeMode.group
                // started becomes true only at the last step, when the service is bound and a core
                // manager exists. A null target group or a missing service leaves it false.
                var started = false

                if (targetGroup != null) {

                    val config = AutoCallTesterConfig()
                    config.startupDelay = viewModel.activeMode.startupDelay
                    config.burstsPerCall = viewModel.activeMode.burstsPerCall
                    config.interCallTimeout = viewModel.activeMode.interCallTimeout
                    config.recordTimeout = viewModel.activeMode.recordTimeout
                    config.interBurstDelay = viewModel.activeMode.interBurstDelay

                    // Each service step re-checks the binding and re-reads the core manager, so
                    // when the service is unavailable each step is skipped on its own rather than
                    // aborting the others.
                    if (ChatServiceConnection.bound) {
                        val coreManager = ChatServiceConnection.serviceCore?.service?.coreManager
                        if (coreManager != null) {
                            val historyRecorder = coreManager.callManager.floorController.historyRecorder
                            val burstsPerCall = config.burstsPerCall
                            val testerConfig = historyRecorder.testerConfig
                            testerConfig.burstsPerCall = burstsPerCall
                            testerConfig.interBurstDelay = config.interBurstDelay
                            testerConfig.interCallTimeout = config.interCallTimeout
                            testerConfig.recordTimeout = config.recordTimeout
                            testerConfig.startupDelay = config.startupDelay
                            DebugLogger.debug2(8, "ACT", " setConfig burstsPerCall=", burstsPerCall)
                            DebugLogger.debug2(8, "ACT", " setConfig interBurstDelay=", testerConfig.interBurstDelay)
                            DebugLogger.debug2(8, "ACT", " setConfig interCallTimeout=", testerConfig.interCallTimeout)
                            DebugLogger.debug2(8, "ACT", " setConfig recordTimeout=", testerConfig.recordTimeout)
                            DebugLogger.debug2(8, "ACT", " setConfig startupDelay=", testerConfig.startupDelay)
                        }
                    }

                    if (ChatServiceConnection.bound) {
                        val coreManager = ChatServiceConnection.serviceCore?.service?.coreManager
                        if (coreManager != null) {
                            val floorController = coreManager.callManager.floorController
                            // Posted on the same task runner, ahead of the AutoCallRunnable below.
                            floorController.taskRunner.post(SetGroupTask(floorController, targetGroup))
                        }
                    }

                    val emailCondition = activeMode.emailCondition
                    val emailAfterCallNum = activeMode.emailAfterCallNum

                    if (ChatServiceConnection.bound) {
                        val coreManager = ChatServiceConnection.serviceCore?.service?.coreManager
                        if (coreManager != null) {
                            val manager = coreManager.callManager
                            // emailCondition is stored in autoCallTesterEmailCondition, and
                            // emailAfterCallNum in selectedRxIndex (the call count CallCoordinator tests).
                            manager.autoCallTesterEmailCondition = emailCondition
                            manager.selectedRxIndex = emailAfterCallNum
                        }
                    }

                    val testerConfig = if (ChatServiceConnection.bound)
                        ChatServiceConnection.serviceCore?.service?.coreManager?.callManager?.floorController?.historyRecorder?.testerConfig
                    else null

                    // A null tester config, whether from an unbound service or a null link in the
                    // chain, is logged and disables auto call in the view model.
                    if (testerConfig != null) {
                        Debugger.i("ACTVM", "logTesterParams: startupDelay=" + testerConfig.startupDelay)
                        Debugger.i("ACTVM", "logTesterParams: burstsPerCall=" + testerConfig.burstsPerCall)
                        Debugger.i("ACTVM", "logTesterParams: interCallTimeout=" + testerConfig.interCallTimeout)
                        Debugger.i("ACTVM", "logTesterParams: recordTimeout=" + testerConfig.recordTimeout)
                        Debugger.i("ACTVM", "logTesterParams: interBurstDelay=" + testerConfig.interBurstDelay)
                        Debugger.i("ACTVM", "logTesterParams: emailCondition=$emailCondition")
                        com.bumptech.glide.e_2.d(StringBuilder("logTesterParams: emailAfterCallNum="), emailAfterCallNum, "ACTVM")
                    } else {
                        Debugger.i("ACTVM", "logTesterParams: core config is null")
                        AutoCallTesterViewModel.disableAutoCall(viewModel)
                    }

                    if (ChatServiceConnection.bound) {
                        val coreManager = ChatServiceConnection.serviceCore?.service?.coreManager
                        if (coreManager != null) {
                            val callManager = coreManager.callManager
                            // The auto-call counter is reset to zero before the runnable is
                            // posted.
                            callManager.autoCallCount = 0
                            val floorController = callManager.floorController
                            floorController.taskRunner.post(AutoCallRunnable(floorController, 1))
                            started = true
                        }
                    }
                }

                // Returning here skips the toggle below, so the button stays unselected and keeps
                // its start label.
                if (!started) {
                    Debugger.i("ACTVM", "startTest: no selected group")
                    AutoCallTesterViewModel.disableAutoCall(viewModel)
                    return
                }

                setText(item.X(R.string.act_stop))
            }

                // Reached after a stop or a successful start. For example, an unselected button
                // with a target group and a bound service ends up labelled stop and selected; the
                // next click labels it start and unselects it.
                setSelected(!isSelected)
            }

        }

        else -> {
            (item as PermissionItemRequest).also { (ext as PermissionFragment).requestPermission(it.data.permissionId) }
        }
   }
 }
}
