/*
 * Holds the shared function that DpadContextMenuBuilder invokes for its context menu definitions.
 */
package com.milalia.eptt.android.dpad.messaging;
import kotlin.jvm.functions.Function0;

public abstract class DpadComposeContextMenuKt {
    public static final Function0 dpad_compose_context_menu = DpadComposeContextMenuKt$dpad_compose_context_menu$1.a;
}
