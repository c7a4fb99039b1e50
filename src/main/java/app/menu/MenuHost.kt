package app.menu

import app.databinding.DpadActivityBinding
import com.google.android.material.navigation.NavigationView

/**
 * The keypad activity as its toolbar and drawer menus reach it: its bound layout (the drawer) and
 * the drawer's navigation view, whose menu the toolbar controller and the service-state toggles
 * fill.
 */
interface MenuHost {
    val binding: DpadActivityBinding
    val navigationView: NavigationView
}
