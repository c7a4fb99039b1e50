package com.milalia.eptt.android.messaging

/** Whether the compose screen shows its icon that jumps to the new messages. */
enum class JumpIconState {
    SHOW,
    HIDDEN
}
