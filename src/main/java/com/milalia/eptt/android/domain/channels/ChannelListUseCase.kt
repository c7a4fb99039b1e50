package com.milalia.eptt.android.domain.channels

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.renvetro.eptt.android.R

class ChannelListUseCase {
    /**
     * Kept through code shrinking so names survive. Each code pairs with the message resource
     * shown for that error.
     */
    @Keep
    enum class Error(val code: Int, @StringRes val stringRes: Int) {
        ChannelNameExists(1, R.string.group_name_unavailable_msg),
        CannotRemoveChannel(2, R.string.no_privs),
        ToggleRxWhileOffline(3, R.string.toggle_rx_fail_network_offline)
    }

    @Keep
    enum class TxSelectionType {
        APP,
        USER,
        USER_CSM;

        /**
         * APP is the only selection not driven by the user. USER and USER_CSM both count as
         * user-driven.
         */
        val isUserDriven: Boolean
            get() = when (this) {
                APP -> {
                    false
                }
                USER, USER_CSM -> {
                    true
                }
            }
    }
}
