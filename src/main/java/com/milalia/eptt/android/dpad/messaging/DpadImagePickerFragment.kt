package com.milalia.eptt.android.dpad.messaging

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.fragment.ImagePickerFragment
import dpad.events.SoftKeyManager
import app.injection.EventDispatcher
import javax.inject.Inject
import keys.FragmentKeyListener
import app.keystore.Logger2
import kotlinx.coroutines.launch

/**
 * Adapts the image picker dialog to D-pad devices: while its view exists it shows the attachment
 * soft keys on the dialog window and forwards device key events, and when the view is torn down it
 * restores the chat soft keys on the activity window.
 */
class DpadImagePickerFragment : ImagePickerFragment() {
    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager
    @Inject
    lateinit var dpadDevice: DpadDevice

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dpadDevice.isDpadEnabled())
            dialog?.window?.let { dpadSoftKeyMng.showSoftKey(SoftKeyStates.ATTACHMENT, it) }
        // The key listener is set whether or not D-pad is enabled.
        dialog?.setOnKeyListener(FragmentKeyListener(1, this))
        if (dpadDevice.isDpadEnabled())
            // lifecycleScope follows the fragment, not its view, so this collection runs until the
            // fragment is destroyed.
            lifecycleScope.launch {
                dpadDevice.keyEvents.collect(EventDispatcher(12, this@DpadImagePickerFragment))
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (dpadDevice.isDpadEnabled())
            activity?.window?.let { dpadSoftKeyMng.showSoftKey(SoftKeyStates.CHAT, it) }
    }

    companion object {
        const val defaultFlag = 0
    }
}
