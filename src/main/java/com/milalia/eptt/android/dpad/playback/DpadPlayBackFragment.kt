/*
 * Runs the recording playback screen on D-pad devices: it hides the app bar and on-screen buttons,
 * focuses the list, and shows soft-key labels that follow playback state. onResume shows the
 * resume label, and setPlaybackSoftKey swaps it as playback changes, but only while Playback is
 * the current screen. Device key events and toolbar action events are each fed to a
 * PlaybackEventCollector while the view is at least STARTED. All four lateinit collaborators must
 * be set before onViewCreated or onResume runs.
 */
package com.milalia.eptt.android.dpad.playback

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milalia.eptt.android.di.base.BasePlayBackFragment
import com.milalia.eptt.android.domain.RecordingPlaybackState
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.launch
import logging.LogUtils
import dpad.events.SoftKeyManager

class DpadPlayBackFragment : BasePlayBackFragment() {

    /**
     * Reading any of these before assignment throws; NavigateToRecentListAction also reads
     * navigation through the fragment.
     */
    lateinit var dpadDevice: DpadDevice
    lateinit var dpadSoftKeyMng: SoftKeyManager
    lateinit var navigation: ESChatNavigation
    lateinit var toolbarController: ESChatToolbarController

    fun applySoftKey(softKey: SoftKeyStates) {
        Debugger.i(TAG, "setPlayBackSoftKey softKey=${softKey.name} ")
        // On devices without a D-pad this only logs; a detached fragment hands a null window to
        // showSoftKey.
        if (dpadDevice.isDpadEnabled()) dpadSoftKeyMng.showSoftKey(softKey, activity?.window)
    }

    override fun onResume() {
        super.onResume()
        // The resume label appears on every resume, whatever the player is doing;
        // setPlaybackSoftKey replaces it when a state is reported.
        applySoftKey(SoftKeyStates.RESUME_PLAY_BACK)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If fragment setup in DPad layout
        if (dpadDevice.isDpadEnabled()) {
            binding.run {
                appBarLayout.visibility = View.GONE
                listView.requestFocus()
                requestFocusAfterDrawerClose(toolbarController, listView)

                backButton.visibility = View.GONE
                menuButton.visibility = View.GONE
                actionButton.visibility = View.GONE
            }
        }

        // Binding soft key listener
        bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)

        // Setup kyocera soft key events
        launchKyoceraMenuSoftKey {
            toolbarController.openDrawer("", true)
        }

        launchRightSoftKey {
            playOrPausePlayBack()
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle restarts this collection each time the view reaches STARTED
                // and cancels it below that, so key presses are not handled while the screen is
                // stopped.
                dpadDevice.keyEvents.collect(PlaybackEventCollector(this@DpadPlayBackFragment, 1))
            }
        }

        // Observes toolbar controller events
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both collectors get this fragment and differ only in the integer argument.
                toolbarController.actionEvents.collect(PlaybackEventCollector(this@DpadPlayBackFragment, 0))
            }
        }
    }

    override fun setPlaybackSoftKey(playBackState: RecordingPlaybackState.States) {
        LogUtils.log("setPlaybackSoftKey playBackState=", playBackState.name, TAG)

        // A null current screen only logs a warning and leaves the soft key unchanged.
        navigation.getCurrentScreen()?.let { screen ->
            if (screen == ESChatScreen.Playback) {
                // The soft key changes only when Playback is the current screen. The when covers
                // every state, so adding a state breaks compilation here. ENDED, STOPPED and PAUSED
                // map to RESUME_PLAY_BACK.
                val softKeyState = when (playBackState) {
                    RecordingPlaybackState.States.ENDED -> SoftKeyStates.RESUME_PLAY_BACK
                    RecordingPlaybackState.States.STOPPED -> SoftKeyStates.RESUME_PLAY_BACK
                    RecordingPlaybackState.States.PAUSED -> SoftKeyStates.RESUME_PLAY_BACK
                    RecordingPlaybackState.States.PLAYING -> SoftKeyStates.PAUSE_PLAY_BACK
                }

                // For example, PLAYING on the Playback screen shows PAUSE_PLAY_BACK, while PLAYING
                // reported on another screen only logs a skip.
                applySoftKey(softKeyState)
            } else {
                Debugger.i(TAG, "setPlaybackSoftKey skip. screen=$screen")
            }
        }
            ?: Debugger.w(TAG, "setPlaybackSoftKey screen null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding soft key listener
        bindSoftKeyListener(null)
        binding.unbind()
    }

    companion object {
        private const val TAG = "DpadPlayFrag"
    }
}
