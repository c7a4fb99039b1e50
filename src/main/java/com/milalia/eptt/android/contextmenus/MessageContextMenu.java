/*
 * Exposes the Kotlin message menu function as a raw two-argument Function2.
 */
package com.milalia.eptt.android.contextmenus;

import kotlin.jvm.functions.Function2;

public abstract class MessageContextMenu {

    public static final Function2 messageMenu = MessageContextMenuKt.getMessage_context_menu();
}
