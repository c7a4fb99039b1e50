/*
 * Defines a context-menu builder that adds two items, save image then share image, each pairing an
 * item id with its title string resource.
 */
package com.milalia.eptt.android.dpad.messaging

import com.renvetro.eptt.android.R
import contextmenu.ContextMenuBuilder

//#region DpadComposeContextMenu dsl

@JvmField
val dpad_compose_context_menu = {
    com.bumptech.glide.c_2.I { root: ContextMenuBuilder ->
        root.addItem {
            itemId = R.id.cxtId_save_image
            titleId = R.string.save_image
        }
        root.addItem {
            itemId = R.id.cxtId_share_image
            titleId = R.string.share_image
        }
    }
}
//#endregion DpadComposeContextMenu dsl
