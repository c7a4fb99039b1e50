package dpad.actions

import com.milalia.eptt.android.dpad.actions.dsl.ActionBuilder

/**
 * The receiver of a screen's action-group block (action_group): it sets the screen id and adds the
 * actions. Kotlin because the blocks build each action on an ActionBuilder receiver, a function
 * type Java cannot declare.
 */
class ActionGroupBuilder {
    private val actions = ArrayList<Action>()

    @JvmField
    var currentScreenId = -1

    /** The screen id under the name some blocks set it by. */
    var screenId: Int
        get() = currentScreenId
        set(value) {
            currentScreenId = value
        }

    /**
     * Each call appends one action, in call order; the builder's startIndex, endIndex, position
     * and flags become id, title, icon and order.
     */
    fun action(block: ActionBuilder.() -> Unit) {
        val builder = ActionBuilder()
        builder.block()
        actions.add(Action(builder.startIndex, builder.endIndex, builder.position, builder.flags, builder.showAction))
    }

    /** The group of the actions added so far, for the screen id set. */
    fun build() = ActionGroup(currentScreenId, actions)
}
