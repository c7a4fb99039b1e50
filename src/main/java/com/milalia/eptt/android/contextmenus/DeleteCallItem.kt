/*
 * Stateless menu entry for deleting a call; it sets only the id and title and never assigns
 * enabled.
 */
package com.milalia.eptt.android.contextmenus

import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.dsl.ContextMenuItemBuilder

internal object DeleteCallItem : (ContextMenuItemBuilder) -> Unit {

    override fun invoke(item: ContextMenuItemBuilder) {
        item.itemId = R.id.delete_call
        item.titleId = R.string.delete_call
    }
}
