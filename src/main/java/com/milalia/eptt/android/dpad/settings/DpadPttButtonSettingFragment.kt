/*
 * Extends the shared PTT button settings screen for d-pad devices by collecting action events from
 * an injected toolbar controller. Collection is launched in onViewCreated on the view lifecycle
 * scope, so it ends with the view and starts again for each new view.
 */
package com.milalia.eptt.android.dpad.settings

import android.os.Bundle
import android.view.View
import androidx.activity.t_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.state.IdleStateHolder
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment
import com.milalia.eptt.android.navigation.ESChatNavigation
import javax.inject.Inject
import kotlinx.coroutines.launch

class DpadPttButtonSettingFragment : PTTButtonSettingFragment() {

    override val backPressedCallback = t_2(this, 7)

    /**
     * These fields are lateinit and must be injected before onViewCreated runs; reading one
     * earlier throws.
     */
    @Inject
    lateinit var toolbarController: ESChatToolbarController

    @Inject
    lateinit var navigator: ESChatNavigation
    @Inject
    lateinit var actions: PttButtonSettings
    @Inject
    lateinit var idleStateHolder: IdleStateHolder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the view reaches CREATED, cancels the collect when it falls below
            // that state, and starts a fresh collect if it returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                toolbarController.actionEvents.collect { handleToolbarEvent(it) }
            }
        }
    }

    private fun handleToolbarEvent(event: Any?) {
    }
}
