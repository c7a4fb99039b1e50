package switches

import android.widget.CompoundButton
import com.milalia.eptt.android.fragment.ActFragment
import com.milalia.eptt.android.service.ESChatCallManager.AutoCallTesterEmailCondition
import com.milalia.eptt.jcommon.Debugger

/**
 * The ActFragment "email after call number" switch. On, the active mode mails after its call
 * number (SPECIFIED_CALL_NUMBER); off, it has no email condition. ActFragment shows the switch
 * checked only for that condition with callSwitch set, so both are written together.
 */
class AutoCallSwitchListener(@JvmField val kind: Int, @JvmField val fragment: ActFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val mode = fragment.viewModel.activeMode
        mode.callSwitch = isChecked
        mode.emailCondition = if (isChecked) AutoCallTesterEmailCondition.SPECIFIED_CALL_NUMBER
            else AutoCallTesterEmailCondition.NONE
        Debugger.i("ACTF", "autoSwitch kind=$kind checked=$isChecked")
    }
}
