/*
 * Passes the entry at the clicked position to the adapter's listener; the position must be a valid
 * index into entries.
 */
package com.milalia.eptt.android.adapter

class PermissionListItemAction(
    private val adapter: PermissionListAdapter
): (Int) -> Unit {
    override operator fun invoke(position: Int) {
        adapter.listener(adapter.entries[position])
    }
}
