package receiverutils

import app.messaging3.UiMessageReceiver

/** True when any receiver of a recent or ad hoc thread is remote, that is not in the local list. */
val Array<UiMessageReceiver>.isLocalRemote: Boolean
    get() = any { it.isRemote }
