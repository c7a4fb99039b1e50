/*
 * Predicate matching ExtendedMessageMetaData entries whose mid equals the given one; other types
 * throw ClassCastException.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.common.ExtendedMessageMetaData

internal class PurgeMessageFilter(private val mid: Long) : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean {
        val data = o as ExtendedMessageMetaData
        return data.mid == mid
    }
}
