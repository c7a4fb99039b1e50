package com.milalia.eptt.android.dpad.messaging;

public abstract class DpadComposeContextMenuKt {
    /**
     * Shared menu source, which populate invokes to get the ContextMenus.
     */
    public static final cd.a_2 dpad_compose_context_menu = DpadComposeContextMenuKt$dpad_compose_context_menu$1.a;
}
