/*
 * Forwards a menu action string to the adapter's listener, then keeps it as the adapter's
 * pendingText.
 */
package com.milalia.eptt.android.dpad.messaging

class DpadMessageThreadAdapterOnCreateViewHolder2(
    val adapter: DpadMessageThreadAdapter,
) : (String) -> Unit {

        override fun invoke(propVal: String) {
            adapter.threadAdapterListener.onMenuAction(propVal)
            adapter.pendingText = propVal
        }
    }
