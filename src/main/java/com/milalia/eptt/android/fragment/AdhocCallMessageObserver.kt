/*
 * Adapts the fragment's processAdhocCallMessage into a function value that receives participant
 * arrays unchanged.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.core.common.Participant

internal class AdhocCallMessageObserver(private val fragment: MessageComposeFragment) : (Array<Participant>) -> Unit {
    override fun invoke(value: Array<Participant>) {
        fragment.processAdhocCallMessage(value)
    }
}
