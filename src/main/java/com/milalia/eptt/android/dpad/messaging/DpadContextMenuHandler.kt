package com.milalia.eptt.android.dpad.messaging

import com.renvetro.eptt.android.R

/**
 * Runs the image item picked in the compose screen's context menu (built by populate) on the
 * screens registered in menuItems: save or share the image. Other ids do nothing.
 */
fun DpadContextMenuBuilder.dpadSelectedContextMenuItem(itemId: Int, image: String) {
    when (itemId) {
        R.id.cxtId_save_image -> menuItems.notify(saveImage(image))
        R.id.cxtId_share_image -> menuItems.notify(shareImage(image))
    }
}
