/*
 * Predicate matching any Number whose long value equals the mid.
 */
package com.milalia.eptt.android.messaging

internal class PurgeSendingMidFilter(private val mid: Long) : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        return (o as Number).toLong() == mid
    }
}
