/*
 * Builds a function that takes whether a call is active and returns the drawer menus for six
 * navigation entries. Each entry is shown only if the pager manager holds its fragment key or tab
 * id. Shown entries get consecutive positions in the order they are declared, and hidden ones take
 * no slot of their own.
 */
package com.milalia.eptt.android.managers

import app.navigation.DrawerMenus
import app.navigation.MenuBuilder
import com.renvetro.eptt.android.R

/**
 * The returned lambda reads fragments and tabIds each time it is invoked, not when getDrawerMenus
 * is called, so every build reflects the manager's current state.
 */
inline fun ViewPagerManager.getDrawerMenus(): (Boolean) -> DrawerMenus = { inCall ->
    val builder = MenuBuilder()
    builder.apply {
        // Only shown items take a position in the drawer
        var position = 0

        addItem { it.run {
            show = fragments.containsKey(0)
            menuId = R.id.nav_contacts
            menuTitle = R.string.contacts_tab
            menuIcon = R.drawable.contacts_tab_icon_drawer
            // Example: with fragments 0 and 2 present and tab ids 6 and 7 absent, contacts gets 0
            // and messages gets 1. Channels and groups are hidden and record 1 without advancing
            // the counter.
            menuPosition = if (show) position++ else position
        } }

        addItem { it.run {
            // Channels and groups test the values of tabIds, while the other entries test the keys
            // of fragments.
            show = tabIds.containsValue(6)
            menuId = R.id.nav_channels
            menuTitle = R.string.channels_tab
            menuIcon = R.drawable.channels_tab_icon_drawer
            menuPosition = if (show) position++ else position
        } }

        addItem { it.run {
            show = tabIds.containsValue(7)
            menuId = R.id.nav_groups
            menuTitle = R.string.groups_tab
            menuIcon = R.drawable.group_tab_icon_drawer
            menuPosition = if (show) position++ else position
        } }

        addItem { it.run {
            show = fragments.containsKey(2)
            menuId = R.id.nav_messages
            menuTitle = R.string.messages_tab
            menuIcon = R.drawable.messages_tab_icon_drawer
            menuPosition = if (show) position++ else position
        } }

        addItem { it.run {
            show = fragments.containsKey(3)
            menuId = R.id.nav_maps
            menuTitle = R.string.map_tab
            menuIcon = R.drawable.map_tab_icon_drawer
            menuPosition = if (show) position++ else position
        } }

        addItem { it.run {
            show = fragments.containsKey(4)
            menuId = R.id.nav_recents
            // Only the title and icon change while in a call; visibility and position are the same
            // either way.
            menuTitle = if (inCall) R.string.in_call_screen else R.string.recents_tab
            menuIcon = if (inCall) R.drawable.call_tab_icon else R.drawable.recents_tab_icon_drawer
            menuPosition = if (show) position++ else position
        } }
    }
    DrawerMenus(builder.menuItems)
}
