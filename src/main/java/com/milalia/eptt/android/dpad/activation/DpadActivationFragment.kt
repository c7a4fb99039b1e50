/*
 * Extends the activation screen for D-pad devices. On resume it chooses the soft-key state based
 * on whether a session token exists. On view creation it hides the provision button under
 * auto-provisioning, connects the hamburger icon and the menu soft key to the drawer, and collects
 * toolbar actions and device key events through DpadActionCollector while the view is started.
 * submitTypedImei and setDpadImei are the two paths into activate: one uses typed text, the other
 * uses getImei.
 */
package com.milalia.eptt.android.dpad.activation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dpad5.DpadActionCollector
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.ActivationFragment
import com.milalia.eptt.jcommon.Debugger
import javax.inject.Inject
import kotlinx.coroutines.launch
import dpad.events.SoftKeyManager
import app.state.CoreStateAccessor

class DpadActivationFragment : ActivationFragment() {

    @Inject
    lateinit var softKeyMng: SoftKeyManager

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    @Inject
    lateinit var dpadDevice: DpadDevice

    override fun onResume() {
        super.onResume()
        // Soft keys change only when the device reports D-pad mode; otherwise resume does nothing
        // beyond the base class.
        if (dpadDevice.isDpadEnabled()) {
            val window = activity?.window
            softKeyMng.showSoftKey(
                if (CoreStateAccessor.hasSessionToken()) {
                    SoftKeyStates.IMEI_ACTIVATE
                } else {
                    SoftKeyStates.ACTIVATE
                },
                window
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activationBinding = binding

        if (uiTunables.autoProvision) {
            activationBinding.provisionButton.visibility = View.GONE
        }

        binding.hamburgerIcon?.run {
            setOnClickListener { toolbarController.openDrawer("hamburger", true) }
        }

        lifecycleScope.launch {
            // Collection starts when the view lifecycle reaches STARTED, is cancelled when it
            // falls below that, and restarts on each return, so no events are handled while the
            // view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toolbarController.actionEvents.collect(DpadActionCollector(this@DpadActivationFragment, 0))
            }
        }

        bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)
        launchKyoceraMenuSoftKey { toolbarController.openDrawer("", true) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                dpadDevice.keyEvents.collect(DpadActionCollector(this@DpadActivationFragment, 1))
            }
        }
    }

    fun submitTypedImei() {
        val activationBinding = binding

        val imei = activationBinding.activationCodeEditText.text.toString()
        // Requires non-empty text and focus on the field, so an empty or unfocused entry shows no
        // dialog and sends nothing.
        if (imei.isNotEmpty() && activationBinding.activationCodeEditText.hasFocus()) {
            showSigningInDialog()
            activate(imei)
        }
    }

    fun setDpadImei() {
        val imei = getImei()
        // A null IMEI only logs; the field and activation are left untouched.
        imei?.let {
            binding.activationCodeEditText.setText(it)
            activate(it)
        } ?: Debugger.i("DPAF", "setDpadImei imei is null")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindSoftKeyListener(null)
        binding.unbind()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
