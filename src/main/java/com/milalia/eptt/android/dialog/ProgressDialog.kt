/*
 * Builds an AppCompat AlertDialog from the same argument keys BaseDialog reads, except the neutral
 * button and the progress layout. Both button listeners are fixed empty lambdas, so a click only
 * dismisses the dialog.
 */
package com.milalia.eptt.android.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvetro.eptt.android.R

class ProgressDialog : DialogFragment() {
  @JvmField val yesListener: () -> Unit = {}
  @JvmField val noListener: () -> Unit = {}

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val args = requireNotNull(arguments)
    val context = requireContext()
    val builder = AlertDialog.Builder(context)

    var noButton: String? = args.getString("NO_BUTTON")

    val yesButton: String?
    val title = args.getString("TITLE") ?: context.getString(R.string.alert)
    // Unlike BaseDialog, a missing message stays null here.
    val msg = args.getString("MESSAGE")
    builder.setTitle(title)
    builder.setMessage(msg)
    // When both button keys are absent, a negative button labelled with the cancel string is
    // added, whatever IS_CANCELABLE says.
    if (noButton == null && args.getString("YES_BUTTON") == null) {
      noButton = context.getString(R.string.cancel)
    }
    if (args.getString("YES_BUTTON") != null) {
      yesButton = args.getString("YES_BUTTON") ?: context.getString(R.string.ok)
      builder.setPositiveButton(yesButton, { dialog: DialogInterface, which: Int -> yesListener() })
    }
    if (noButton != null) {
      builder.setNegativeButton(noButton, { dialog: DialogInterface, which: Int -> noListener() })
    }
    if (args.getInt("ICON_RESID") > 0) {
      builder.setIcon(args.getInt("ICON_RESID"))
    }
    // Only true is applied, so false or a missing key leaves the builder's default cancelability.
    if (args.getBoolean("IS_CANCELABLE")) {
      builder.setCancelable(true)
    }
    return builder.create()
  }
}
