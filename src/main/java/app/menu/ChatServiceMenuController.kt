/*
 * Shows or hides each ESChatServiceStateMenuItem entry in the navigation menu of the activity held
 * in menu, based on the configuration's feature keys. It also wires each entry's SwitchCompat
 * action view to a ToggleStateListener and each item to a MenuItemClickHandler. menu must be set
 * before setupMenuItems runs, otherwise every entry is skipped.
 */
package app.menu

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import app.fragment.listeners.MenuItemClickHandler
import app.fragment.listeners.ToggleStateListener
import app.state.CoreStateAccessor
import com.milalia.eptt.android.dpad.DpadPttActivity2
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatServiceStateMenuItem
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger

class ChatServiceMenuController(val commonUseCase: CoreStateAccessor) {

	var menu: MenuHost? = null

	fun setupMenuItems(configuration: Configuration?) {
		Debugger.i("ESCSW", "setup")
		for (childToggle in ESChatServiceStateMenuItem.values()) {
			val host = menu
			val navigationMenu: Menu? = if (host != null) (host as DpadPttActivity2).navigationView.menu else null
			if (navigationMenu == null) continue
			val menuItem: MenuItem = navigationMenu.findItem(childToggle.menuId) ?: continue

			val supportedByCore = CoreStateAccessor.isRegistered() || configuration != null

			val fmKey = childToggle.featureKey
			// An item is visible only when core is registered or a configuration exists, and that
			// configuration maps the entry's feature key to true; a null configuration or a
			// missing key hides it.
			val licenseServiceCurrentlySupported = if (supportedByCore) configuration?.featureKeys?.get(fmKey) ?: false else false

			menuItem.isVisible = licenseServiceCurrentlySupported

			Debugger.i(
					"ESCSW",
					"setupMenuItem ${childToggle.name} show=${menuItem.isVisible},fk=${configuration?.featureKeys?.get(fmKey)},registered=${CoreStateAccessor.isRegistered()},config=$configuration"
			)

			(menuItem.actionView as SwitchCompat).apply {
				isChecked = childToggle.isChecked
				textOn = context.getString(childToggle.labels.onText)
				textOff = context.getString(childToggle.labels.offText)
				// The title follows the current checked state, so it matches the switch label
				// before any change.
				menuItem.title = this.context.getString(
						if (isChecked) childToggle.labels.onText else childToggle.labels.offText
				)
				setOnCheckedChangeListener(ToggleStateListener(childToggle, menuItem, this, 3))
			}

			menuItem.setOnMenuItemClickListener(MenuItemClickHandler(3, menuItem))
		}
	}
}
