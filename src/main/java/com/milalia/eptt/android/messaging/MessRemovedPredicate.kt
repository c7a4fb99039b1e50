/*
 * Function object that returns true for any message whose mid equals the stored messageId.
 */
package com.milalia.eptt.android.messaging

import com.milalia.eptt.android.common.ExtendedMessageMetaData

private class MessRemovedPredicate(val messageId: Long) : (ExtendedMessageMetaData) -> Boolean {
    override fun invoke(message: ExtendedMessageMetaData) = message.mid == this.messageId
}
