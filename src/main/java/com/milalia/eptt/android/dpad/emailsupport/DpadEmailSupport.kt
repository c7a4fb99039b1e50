/*
 * Drives the email support screen on DPAD devices on top of EmailSupportFragment, feeding DPAD key
 * events and toolbar action events to DpadEmailSupportHandler. Setup is split across onCreateView
 * (screen actions, back callback), onViewCreated (key collector, soft keys) and configureToolBar
 * (toolbar collector). onStop tears down the toolbar collector, the soft-key binding and the
 * screen actions, then sets restoreOnStart. onStart rebuilds exactly those three when the flag is
 * set. The key collector and back callback follow the view lifecycle, so they are not restored by
 * hand.
 */
package com.milalia.eptt.android.dpad.emailsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.t_2
import androidx.core.view.GravityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.actions.dsl.action_group
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.EmailSupportFragment
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.jcommon.Debugger
import app.dpad.ToolbarControllerHolder
import app.emailsupport.dpad.DpadEmailSupportHandler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dpad.events.SoftKeyManager
import app.state.CoreStateAccessor

class DpadEmailSupport : EmailSupportFragment() {

    @Inject
    lateinit var dpadDevice: DpadDevice

    @Inject
    lateinit var screenActionsController: ScreenActionsController

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    @Inject
    lateinit var customDrawer: ToolbarControllerHolder

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    private val backPressedCallback = t_2(this, 4)

    /**
     * Launched in the fragment's lifecycleScope rather than the view's, so it keeps running across
     * views until onStop cancels it.
     */
    private var toolbarJob: Job? = null

    /** Set in onStop so onStart puts back what onStop cleared while the view stayed alive. */
    private var restoreOnStart = false

    override fun onResume() {
        super.onResume()

        // The EMAIL_SUPPORT soft key is shown only when DPAD is enabled; activity?.window passes
        // null if the fragment has no activity.
        if (dpadDevice.isDpadEnabled()) {
            dpadSoftKeyMng.showSoftKey(
                SoftKeyStates.EMAIL_SUPPORT,
                activity?.window
            )
        }
    }

    override fun configureToolBar() {
        binding.apply {
            val drawerLayout = customDrawer
            toolbar.setNavigationIcon(R.drawable.ic_hamburger_menu)
            toolbar.setNavigationOnClickListener {
                drawerLayout.openDrawer()
            }
            imageView.visibility = View.GONE
            toolbar.title = getString(R.string.email_support)
            // Keeps the job so onStop can cancel this collection.
            toolbarJob = lifecycleScope.launch {
                toolbarController.actionEvents.collect(
                    DpadEmailSupportHandler(this@DpadEmailSupport, 0),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activate action's visibility lambda checks the core state each time the controller
        // calls it, so it is shown only while the core is inactive.
        screenActionsController.addAction(
            action_group {
                currentScreenId = ESChatScreen.EmailSupport.id
                action {
                    startIndex = R.id.screen_action_send_email_support
                    endIndex = R.string.send_support_email
                    position = R.drawable.email_support_send_on
                }
                action {
                    startIndex = R.id.screen_action_activate
                    endIndex = R.string.activate
                    setShowAction {
                        !CoreStateAccessor.isCoreActive()
                    }
                }
            },
        )
        // Registered against viewLifecycleOwner, so the callback goes away with the view; the
        // warning is logged only when the activity or its dispatcher is null.
        activity?.onBackPressedDispatcher?.apply {
            addCallback(viewLifecycleOwner, backPressedCallback)
        } ?: Debugger.w(TAG, "onBackPressedDispatcher add skipped")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view registers everything itself here and in onCreateView, so a flag left by an
        // earlier onStop must not make onStart register it again.
        restoreOnStart = false
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle stops this collection below STARTED and restarts it on every
            // start, which is why onStart does not relaunch it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dpadDevice.keyEvents.collect(
                    DpadEmailSupportHandler(
                        this@DpadEmailSupport,
                        1,
                    ),
                )
            }
        }
        bindSoftKeyListener(
            screenType = this,
            softKeyManager = KyoceraSoftKeyManager.INSTANCE,
        )
        launchKyoceraMenuSoftKey(this) {
            toolbarController.openDrawer("", true)
        }
        launchRightSoftKey(this) {
            // Presses are ignored unless the current soft-key state is EMAIL_SUPPORT; for example,
            // a valid email with an empty message calls showValidationError(true, false).
            if (dpadSoftKeyMng.stateFlow.value == SoftKeyStates.EMAIL_SUPPORT) {
                if (isEmailValid() && hasMessage()) {
                    sendSupportMessage()
                } else {
                    showValidationError(isEmailValid(), hasMessage())
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // True only after onStop on a view that was not recreated, because onViewCreated clears
        // it.
        if (restoreOnStart) {
            restoreOnStart = false
            toolbarJob = lifecycleScope.launch {
                toolbarController.actionEvents.collect(
                    DpadEmailSupportHandler(this@DpadEmailSupport, 0),
                )
            }
            bindSoftKeyListener(
                screenType = this,
                softKeyManager = KyoceraSoftKeyManager.INSTANCE,
            )
            // Must carry the same fields as the groups in onCreateView and onStop.
            screenActionsController.addAction(
                action_group {
                    currentScreenId = ESChatScreen.EmailSupport.id
                    action {
                        startIndex = R.id.screen_action_send_email_support
                        endIndex = R.string.send_support_email
                        position = R.drawable.email_support_send_on
                    }
                    action {
                        startIndex = R.id.screen_action_activate
                        endIndex = R.string.activate
                        setShowAction {
                            !CoreStateAccessor.isCoreActive()
                        }
                    }
                },
            )
        }
    }

    override fun onStop() {
        // Cancelled and cleared before super.onStop so toolbar events stop being collected while
        // the screen is stopped.
        toolbarJob?.cancel()
        toolbarJob = null
        // Rebinds with a null manager in place of KyoceraSoftKeyManager.INSTANCE; onStart binds
        // the instance again.
        bindSoftKeyListener(this, null)
        restoreOnStart = true
        // Built fresh with the same fields as the group added in onCreateView and onStart.
        screenActionsController.removeAction(
            action_group {
                currentScreenId = ESChatScreen.EmailSupport.id
                action {
                    startIndex = R.id.screen_action_send_email_support
                    endIndex = R.string.send_support_email
                    position = R.drawable.email_support_send_on
                }
                action {
                    startIndex = R.id.screen_action_activate
                    endIndex = R.string.activate
                    setShowAction {
                        !CoreStateAccessor.isCoreActive()
                    }
                }
            },
        )
        super.onStop()
    }

    companion object {
        private const val TAG = "DAF"
        const val DEFAULT_FLAGS = 0
    }
}
