/*
 * Rebuilds the menu's navigation tab group from the given list, then invalidates the tab layout.
 */
package com.milalia.eptt.android.fragment

import android.view.Menu
import app.navigation.DrawerTabMenu
import com.renvetro.eptt.android.R

class TabMenuObserver(
    private val menu: Menu,
    private val fragment: TabFragment
) : Function1<List<DrawerTabMenu>, Unit> {

    override fun invoke(menuItems: List<DrawerTabMenu>) {
        // Removing the whole group first keeps repeated emissions from stacking duplicate items.
        menu.removeGroup(R.id.nav_tabs_group)

        menuItems.forEach { item ->
            menu.add(
                R.id.nav_tabs_group,
                item.menuId,
                item.menuPosition,
                item.menuTitle
            ).setIcon(item.menuIcon)
        }

        fragment.tabBinder.tabLayout.invalidate()
    }
}
