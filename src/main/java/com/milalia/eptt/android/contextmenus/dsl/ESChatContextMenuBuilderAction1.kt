package com.milalia.eptt.android.contextmenus.dsl

/**
 * Default action that does nothing.
 */
internal object ESChatContextMenuBuilderAction1 : () -> Unit {

    /**
     * Empty body, so invoking this shared singleton has no effect.
     */
    override fun invoke() {
    }
}
