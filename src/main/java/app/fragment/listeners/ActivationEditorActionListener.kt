/*
 * Starts activation when the activation code field's keyboard action is DONE. An empty code shows
 * an invalid-code toast. Otherwise the keyboard is hidden, the reactivate dialog is dismissed and
 * the code is passed to the fragment's activate(). An exception in those steps is logged, the
 * signing-in dialog is dismissed and a failure dialog is shown.
 */
package app.fragment.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.fragment.ActivationFragment
import com.milalia.eptt.jcommon.Debugger

class ActivationEditorActionListener(@JvmField val fragment: ActivationFragment): TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            Debugger.i("ACF", "onEditorAction: DONE")

            val displayedCode = fragment.binding.activationCodeEditText.text
            // Only the code's length is logged, never its text, and null text counts as length 0.
            com.google.gson.internal.a_2.C("ACF", "activateWithDisplayedCode code length=" + (displayedCode?.length ?: 0))

            if (displayedCode.isNullOrEmpty())
                BaseFragment.showToast(fragment, fragment.X(R.string.invalidActivationCode))
            else {

                // The field is read and checked a second time, so the same empty or null text
                // leads to the same toast.
                val code = fragment.binding.activationCodeEditText.text
                com.google.gson.internal.a_2.C("ACF", "activateWithStandardActivationCode code length=" + (code?.length ?: 0))

                if (code.isNullOrEmpty())
                    BaseFragment.showToast(fragment, fragment.X(R.string.invalidActivationCode))
                else try {

                    (fragment.P()?.getSystemService("input_method") as InputMethodManager)
                        .hideSoftInputFromWindow(fragment.binding.activationCodeEditText.windowToken, 0)

                    fragment.dialogFactory.dismissDialog("REACTIVATE_DIALOG")

                    fragment.activate(code.toString())

                }
                catch (e: Exception) {

                    Debugger.e("ACF", "Exception during activateWithStandardActivationCode: ", e)

                    val failure = fragment.X(R.string.activation_failure)

                    val message = fragment.X(R.string.bad_activation_code)

                    fragment.dialogFactory.dismissDialog("SIGNING_IN")

                    BaseFragment.showConfirmDialog(fragment, failure, message, "EID_FAILURE_DIALOG")
                  }
                }

        }


        // false is returned for every action, including DONE, so the editor action is never
        // reported as handled.
        return false
    }
}
