package touch

import android.graphics.Color
import android.view.View
import com.renvetro.eptt.android.R

/**
 * Shows where the focus is on a touch screen reached by keys: while the view holds the focus its
 * background turns black_40, as the activation screen's buttons do, and clears when it leaves.
 * [kind] names the view it was set on (3: the activation screen's logo).
 */
class FocusActionListener(val kind: Int, private val view: View) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.setBackgroundColor(view.resources.getColor(R.color.black_40, null))
        } else {
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
