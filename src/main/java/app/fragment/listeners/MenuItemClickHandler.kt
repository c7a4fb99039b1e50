/*
 * Dispatches menu clicks by kind. Kinds 0 to 2 stop a scan, start a scan or open the system
 * Bluetooth settings for a PTTButtonSettingFragment, and report the click as handled. Any other
 * kind flips the SwitchCompat in the target menu item's action view and reports the click as
 * unhandled.
 */
package app.fragment.listeners

import android.content.Intent
import android.provider.Settings
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment
import com.milalia.eptt.jcommon.Debugger

class MenuItemClickHandler(@JvmField val kind: Int, @JvmField val target: Any?): MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean { val incoming = target; val comingFromKind = kind; when(comingFromKind) {

        0 -> {
            incoming as PTTButtonSettingFragment
            // stopScan is called on the class, not on the cast fragment, so the cast above serves
            // only as a type check.
            Debugger.i("BLEPREF", "stop scan menu clicked"); PTTButtonSettingFragment.stopScan()
            return true
        }

        1 -> {
            (incoming as PTTButtonSettingFragment).apply { Debugger.i("BLEPREF", "start scan menu clicked"); startScan() }
            return true
        }

        2 -> {
            (incoming as PTTButtonSettingFragment).apply { Debugger.i("BLEPREF", "show bluetooth os settings")
                S0(Intent().setAction(Settings.ACTION_BLUETOOTH_SETTINGS))
            }
            return true
        }

        else -> {

            val switchItem = incoming as MenuItem

            val compat = switchItem.actionView as SwitchCompat

            compat.setChecked(!compat.isChecked)
            return false
           }
        }
    }
}
