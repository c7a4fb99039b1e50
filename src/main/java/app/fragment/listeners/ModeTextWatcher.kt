package app.fragment.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.ActFragment

/**
 * Writes an auto-call setting typed into one of the ActFragment inputs back into the active mode.
 * The input's id says which value it holds, in the order ActFragment shows them. An empty email
 * count means "no count" (Int.MAX_VALUE, which the field shows empty); other empty or non-numeric
 * text leaves the value as it was.
 */
class ModeTextWatcher(@JvmField val fragment: ActFragment, @JvmField val input: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val mode = fragment.viewModel.activeMode
        val value = s?.toString()?.trim()?.toIntOrNull()
        when (input.id) {
            R.id.input_6_email_after_call_num -> mode.callNumber = value ?: Int.MAX_VALUE
            else -> if (value != null) when (input.id) {
                R.id.input1_voice_bursts_per_call -> mode.burstsPerCall = value
                R.id.input2_floor_idle_duration -> mode.interBurstDelay = value
                R.id.input3_delay_between_calls -> mode.interCallTimeout = value
                R.id.input4_floor_granted_duration -> mode.recordTimeout = value
                R.id.input5_start_delay -> mode.startupDelay = value
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
