/*
 * Adapts the message compose screen for D-pad handsets. It installs a D-pad thread adapter and
 * registers the compose screen actions. It drives the soft keys through `softKeyState`, which both
 * the right soft key and `handleSoftKeyState` read. In `onViewCreated` it registers itself with
 * the context-menu builder and the image loader, then starts up to four lifecycle-bound flow
 * collections, each handed to `DpadComposeFlowCollector` with its own number; `onDestroyView`
 * undoes the registrations. Saving or sharing an image first goes through
 * `requestStoragePermission`, which sets a flag; the next `onResume` checks the outcome and uses
 * `pendingOp` to choose between save and share.
 */
package com.milalia.eptt.android.dpad.messaging

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.MessageThreadAdapter
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.actions.dsl.action_group
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.MessageComposeFragment
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.permissions.PermissionIdEnum
import com.milalia.eptt.android.permissions.PermissionScopeEnum
import com.milalia.eptt.jcommon.Debugger
import app.dpad.ToolbarControllerHolder
import app.groupchat.MessageViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dpad.messaging.DpadComposeFlowCollector
import app.dpad.messaging.FragmentNotifyScope
import app.dpad.messaging.ImageNotifyScope
import dpad.events.SoftKeyManager
import app.state.CheckPermission
import com.milalia.eptt.android.domain.PermissionQueueUseCase
import androidx.core.view.isVisible

/**
 * Message compose screen for D-pad devices, with support for picking, saving and sharing images.
 */
class DpadComposeFragment : MessageComposeFragment(), FragmentNotifyScope, ImageNotifyScope {

    @Inject lateinit var dpadDevice: DpadDevice
    @Inject lateinit var dpadSoftKeyMng: SoftKeyManager
    @Inject lateinit var dpadMenuHandler: DpadContextMenuBuilder
    @Inject lateinit var dpadImageLoader: DpadImageLoader
    @Inject lateinit var screenActions: ScreenActionsController
    @Inject lateinit var customDrawer: ToolbarControllerHolder
    @Inject lateinit var navigationController: ESChatNavigation
    @Inject lateinit var toolbarController: ESChatToolbarController

    /**
     * Source passed to `loadDecodedBitmap` once storage permission is checked in `onResume`. It is
     * public so other code can set it, and it is cleared in `onDestroy`.
     */
    var imageData: String? = null
    /**
     * True from the moment `requestStoragePermission` queues a request until the next `onResume`
     * handles the result. While true, no second request is queued.
     */
    var requestedStoragePermission = false
    /**
     * Chooses the operation in `onResume`: true saves the image (`loadDecodedBitmap` with false),
     * false shares it (`loadDecodedBitmap` with true).
     */
    var pendingOp = false
    /**
     * Starts as SCROLL. `onResume` shows this state, and the right soft key and
     * `handleSoftKeyState` branch on it.
     */
    var softKeyState = SoftKeyStates.SCROLL
    private val _viewMessVm by viewModels<MessageViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Enabled from construction with an empty handler, so while it is registered (from `onCreate`)
     * back presses reaching the dispatcher are consumed and do nothing.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    // screen actions offered on the compose screen; built anew for each add/remove
    private val layout
        get() = action_group {
            // Each action takes an id resource as `startIndex` and a string resource as
            // `endIndex`; `setShowAction` supplies the condition for showing it.
            currentScreenId = ESChatScreen.Compose.id
            action {
                startIndex = R.id.screen_action_remove_image_selection
                endIndex = R.string.remove_image_selection
                setShowAction {
                    // Shown only when at least one image is selected.
                    imagesAdapter.images.size > 0
                }
            }
            action {
                startIndex = R.id.screen_action_new_message
                endIndex = R.string.new_message
                setShowAction {
                    // Hidden while the name input has focus, or whenever the tunable hides it.
                    !composeBinding.nameInput.hasFocus() && !uiTunables.hideNewMessageAction
                }
            }
            action {
                startIndex = R.id.jump_to_new_messages
                endIndex = R.string.jump_to_new_messages
                // A null unopened-message value counts as 0, so the action needs more than one new
                // message: 1 hides it, 2 shows it.
                setShowAction {
                    (composeViewModel.unOpenedMess.value?.newMessCount ?: 0) > 1
                }
            }
            // No `setShowAction` here, so this action carries no visibility condition of its own.
            action {
                startIndex = R.id.screen_action_jump_to_bottom
                endIndex = R.string.jump_to_bottom
            }
        }

    /**
     * Restores the title, shows the soft keys, then finishes any storage-permission request
     * started by `requestStoragePermission`.
     */
    override fun onResume() {
        Debugger.i(TAG, "onResume this=$this requestedStoragePermission=$requestedStoragePermission")
        super.onResume()
        if (uiTunables.restoreToolbarTitle) {
            conversationUiViewModel.labelData.value?.let { messTitle ->
                val title = messTitle.run {
                    // A `resId` of -1 means no resource, so the label's plain string is used
                    // instead.
                    if (resId != -1) getString(resId) else string
                }
                toolbarController.setToolbarTitle(title)
            }
        }

        // Soft keys are shown only when the fragment is attached to an activity with a window.
        activity?.window?.let { window ->
            dpadSoftKeyMng.showSoftKey(softKeyState, window)
        }
        // The permission is read again here rather than delivered by a callback, so the outcome is
        // only acted on at the next resume.
        if (requestedStoragePermission) {
            context?.let {
                val permission = PermissionQueueUseCase.getPermissionItem(it, PermissionIdEnum.WRITE_EXTERNAL_STORAGE)
                val requestedSaveImage = pendingOp
                val assignedImageData = imageData != null
                Debugger.i(TAG, "processStoragePermissionResult allowed=${permission.allowed} pendingOp=$requestedSaveImage imageData=$assignedImageData")
                // Both branches toast progress and then load the bitmap; they differ only in the
                // flag passed to `loadDecodedBitmap`.
                if (requestedSaveImage) {
                    if (permission.allowed) {
                        imageData?.let {
                            context?.let { ctx ->
                                showToast(R.string.save_image_progress)
                                dpadImageLoader.loadDecodedBitmap(ctx, it, false)
                            }
                        }
                    } else {
                        // Denied: only a toast, and the image is not loaded.
                        showToast(R.string.save_image_perm)
                    }
                } else {
                    if (permission.allowed) {
                        imageData?.let {
                            context?.let { ctx ->
                                showToast(R.string.share_image_progress)
                                dpadImageLoader.loadDecodedBitmap(ctx, it, true)
                            }
                        }
                    } else {
                        showToast(R.string.share_image_perm)
                    }
                }
            }
            // Cleared even when the context is null, so each queued request is checked at most
            // once.
            requestedStoragePermission = false
        }
    }

    /**
     * The D-pad adapter receives `dpadMenuHandler`, the same builder that `onContextItemSelected`
     * forwards selections to.
     */
    override fun createThreadAdapter(): MessageThreadAdapter =
        DpadMessageThreadAdapter(commUseCase, requireContext(), dateFormatter, messageUseCase, dpadMenuHandler)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        composeBinding.apply {
            contentLayout.setBackgroundResource(R.drawable.dpad_background)
            val navigationDrawer = customDrawer
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_hamburger_menu)
                setNavigationOnClickListener { navigationDrawer.openDrawer() }
            }

            // The send icon is hidden only when the tunable asks for it.
            iconTwo.isVisible = !uiTunables.hideSendIcon

            screenActions.addAction(this@DpadComposeFragment.layout)

            // The SCROLL state and the focus listener are set up only on D-pad devices.
            if (dpadDevice.isDpadEnabled()) {
                dpadSoftKeyMng.updateSoftKeyState(SoftKeyStates.SCROLL)

                if (!uiTunables.skipInputFocus) {
                    nameInput.onFocusChangeListener =
                        View.OnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                // Runs only on focus gain; losing focus restores neither the text
                                // size nor the soft-key state.
                                nameInput.textSize = 24f
                                dpadSoftKeyMng.updateSoftKeyState(SoftKeyStates.CHAT)
                            }
                        }
                }
            }
            // Both registrations are undone in `onDestroyView`.
            dpadMenuHandler.menuItems.register(this@DpadComposeFragment)
            dpadImageLoader.saveMutex.register(this@DpadComposeFragment)

            if (dpadDevice.isDpadEnabled()) {
                lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // Collection stops when the view drops below STARTED and restarts when it
                        // is started again. The four collectors are numbered 3 here, 1 for toolbar
                        // actions, 2 for soft-key state and 0 for save state.
                        dpadDevice.keyEvents.collect(DpadComposeFlowCollector(this@DpadComposeFragment, 3))
                    }
                }
            }

            // Bound to the shared instance here and reset to null in `onDestroyView`.
            bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)

            launchKyoceraMenuSoftKey {
                // Opens the drawer with an empty string and true.
                toolbarController.openDrawer("", true)
            }

            launchRightSoftKey {
                // The right soft key acts on the current state. Any state other than SCROLL and
                // CHAT does nothing.
                when (softKeyState) {
                    SoftKeyStates.SCROLL -> {
                        scrollToLastMessage()
                    }

                    SoftKeyStates.CHAT -> {
                        launchImagePicker()
                    }

                    else -> {
                        // other soft key states are ignored
                    }
                }
            }

            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    toolbarController.actionEvents.collect(DpadComposeFlowCollector(this@DpadComposeFragment, 1))
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dpadSoftKeyMng.stateFlow.collect(DpadComposeFlowCollector(this@DpadComposeFragment, 2))
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    dpadImageLoader.saveState.collect(DpadComposeFlowCollector(this@DpadComposeFragment, 0))
                }
            }

            // Falls back to the `compose_fragment` string when the label is null. The title is
            // applied only while Compose is the current screen, so it does not overwrite another
            // screen's toolbar.
            conversationUiViewModel.labelData.observe(viewLifecycleOwner) { messToolBarTitle ->
                val title = messToolBarTitle?.let {
                    if (it.resId != -1) getString(it.resId) else it.string
                } ?: context?.getString(R.string.compose_fragment)

                if (title != null && navigationController.getCurrentScreen() == ESChatScreen.Compose) {
                    toolbarController.setToolbarTitle(title)
                }
            }
            // Requested after the focus listener is installed, so on D-pad devices focus gain also
            // switches the soft keys to CHAT.
            composeBinding.nameInput.requestFocus()
        }
    }

    /**
     * Null actions are dropped; others are written to the shared view model.
     */
    override fun onMenuAction(menuAction: String?) {
        menuAction?.let {
            sharedViewModel.menuAction.value = it
        }
    }

    /**
     * Reverses `onViewCreated`: clears the soft-key listener, then unbinds and drops the
     * registrations, the screen actions and the observers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindSoftKeyListener(null)

        composeBinding.apply {
            unbind()
            dpadImageLoader.saveMutex.unregister(this@DpadComposeFragment)
            dpadMenuHandler.menuItems.unregister(this@DpadComposeFragment)

            screenActions.removeAction(this@DpadComposeFragment.layout)
        }
        conversationUiViewModel.labelData.removeObservers(viewLifecycleOwner)
        composeViewModel.unOpenedMess.removeObservers(viewLifecycleOwner)
    }

    override fun onPause() {
        super.onPause()
        Debugger.i(TAG, "onPause : called for Dpad Compose")
        // Runs on every pause, so the last-seen message is stored whenever the screen leaves the
        // foreground.
        saveLastSeenMessage()
    }

    /**
     * The picker is shown only if the parent fragment manager has not saved state, since showing a
     * dialog after state is saved can throw. The state moves to ATTACHMENT only when `show`
     * returns without an exception.
     */
    private fun launchImagePicker() {
        Debugger.i(TAG, "initImagesView")
        val complete = if (!parentFragmentManager.isStateSaved) {
            try {
                DpadImagePickerFragment().show(childFragmentManager, null)
                true
            } catch (exception: Exception) {
                Debugger.e(TAG, "initDpadImagePicker exception=${exception.message}")
                false
            }
        } else {
            Debugger.w(TAG, "initDpadImagePicker cannot show image picker")
            false
        }

        if (complete) {
            dpadSoftKeyMng.updateSoftKeyState(SoftKeyStates.ATTACHMENT)
        }
    }

    /**
     * Returns whether the permission is currently granted. When it is not, and no request is
     * outstanding, it queues a contextual request and sets the flag. Example: a first call while
     * denied queues a request and returns false; a second call before `onResume` returns false
     * again without queuing another. With no context it returns false.
     */
    fun requestStoragePermission(): Boolean = context?.let {
        val item = PermissionQueueUseCase.getPermissionItem(it, PermissionIdEnum.WRITE_EXTERNAL_STORAGE)
        if (!item.allowed && !requestedStoragePermission) {
            requestedStoragePermission = true

            PermissionQueueUseCase.handleInput(
                CheckPermission(
                    it,
                    PermissionScopeEnum.CONTEXTUAL,
                    PermissionIdEnum.WRITE_EXTERNAL_STORAGE
                ),
                viewLifecycleOwner.lifecycleScope
            )
        }
        item.allowed
    } ?: run {
        Debugger.w(TAG, "skip requestStoragePermission context null")
        false
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val pendingText = threadAdapter.pendingText
        // Only group 7 items with pending adapter text are handled. Returning false lets the menu
        // system pass other items on.
        if (pendingText != null && item.groupId == 7) {
            Debugger.i(TAG, "context menu selected in dpad compose fragment")
            dpadMenuHandler.dpadSelectedContextMenuItem(item.itemId, pendingText)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration needs an attached activity; without one, only a warning is logged.
        if (activity?.onBackPressedDispatcher?.also { dispatcher ->
                dispatcher.addCallback(this, backPressCallback)
            } == null) {
            Debugger.w(TAG, "onCreate skip")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the stored image reference when the fragment is destroyed.
        imageData = null
    }

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Button 2 (DpadComposeFlowCollector) does what the right soft key's label says: Jump in SCROLL,
         * Attach in CHAT. In ATTACHMENT it is the picker's Camera key, which the picker handles.
         */
        @JvmStatic
        fun handleSoftKeyState(fragment: DpadComposeFragment) {
            // Mirrors the right soft key's `when` block in `onViewCreated`, so a change to either
            // should be matched in the other.
            when (fragment.softKeyState) {
                SoftKeyStates.SCROLL -> fragment.scrollToLastMessage()
                SoftKeyStates.CHAT -> fragment.launchImagePicker()
                else -> {}
            }
        }
    }
}

/**
 * File-private tag used by every `Debugger` call in this class.
 */
private const val TAG = "DMCF"
