package com.milalia.eptt.android.contextmenus.dsl

import callback.ActionCallback

/**
 * Default action that does nothing.
 */
internal object ESChatContextMenuBuilderAction1 : ActionCallback {

    /**
     * Empty body, so invoking this shared singleton has no effect.
     */
    override fun invoke(): Any = Unit
}
