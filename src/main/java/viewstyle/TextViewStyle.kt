package viewstyle

import android.widget.TextView
import app.compat.ColorResolver
import app.snackbar.events.TextViewFocusColorListener
import com.renvetro.eptt.android.R

/**
 * Makes a value label reachable with the D-pad: it takes focus, and its color follows the focus.
 */
fun TextView.styleValue() = style(R.color.black, 1)

/**
 * Makes a link reachable with the D-pad: it takes focus, and is underlined and recolored while
 * focused.
 */
fun TextView.styleLink() = style(R.color.eschat_blue, 0)

private fun TextView.style(unfocusedColorRes: Int, variant: Int) {
    isFocusable = true
    setTextColor(ColorResolver.resolve(context, unfocusedColorRes))
    onFocusChangeListener = TextViewFocusColorListener(this, unfocusedColorRes, variant)
}
