package com.milalia.eptt.android.dpad.actions.dsl

/**
 * The receiver of one action's block in an action group: its menu item id (startIndex), title
 * string (endIndex), icon (position), order (flags) and show condition. Kotlin because the blocks
 * run on it as their receiver.
 */
class ActionBuilder {
    @JvmField
    var position: Int? = null

    /** Shown always unless the block sets a condition. */
    @JvmField
    var showAction: () -> Boolean = AlwaysShown()

    /**
     * Both indexes start at -1, which is below any zero-based index.
     */
    @JvmField
    var startIndex = -1

    @JvmField
    var endIndex = -1

    @JvmField
    var flags = 0

    fun setShowAction(actionCallback: () -> Boolean) {
        this.showAction = actionCallback
    }

    /** setShowAction under the name some blocks call it by. */
    fun showAction(actionCallback: () -> Boolean) = setShowAction(actionCallback)

    /** The menu item id (startIndex) under the name some blocks set it by. */
    var id: Int
        get() = startIndex
        set(value) {
            startIndex = value
        }

    /** The title string (endIndex) under the name some blocks set it by. */
    var titleRes: Int
        get() = endIndex
        set(value) {
            endIndex = value
        }

    /** The order in the action menu (flags) under the name some blocks set it by. */
    var actionOrderIndex: Int
        get() = flags
        set(value) {
            flags = value
        }
}
