/*
 * When invoked, calls a_2.q with two strings and then has the owner load its existing calls.
 */
package com.milalia.eptt.android.sdklisteners

import com.google.gson.internal.a_2

class CallEventListenerOnBind(private val owner: CallEventListener) : () -> Unit {
    override fun invoke() {
        a_2.q("CEL", "onBind")
        owner.loadExistingCalls()
    }
}
