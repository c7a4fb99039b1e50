/*
 * Turns the fragment's argument bundle into an AlertDialog, using the keys TITLE, MESSAGE,
 * YES_BUTTON, NO_BUTTON, NEUTRAL_BUTTON, ICON_RESID, IS_CANCELABLE and IS_PROGRESS. Arguments must
 * be set before the dialog is created, or requireNotNull throws. Positive, negative and neutral
 * clicks call yesListener, noListener and cancelListener, and onCancel also calls cancelListener.
 */
package com.milalia.eptt.android.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger

/**
 * Dialog with possible configurations:
 * 2-way button
 * 3-way button with a neutral button
 * progress dialog - doubles as progress dialog
 */
class BaseDialog(
    @JvmField val yesListener: () -> Unit,
    @JvmField val noListener: () -> Unit,
    @JvmField val cancelListener: () -> Unit
) : DialogFragment() {

  /**
   * Fragments built through this constructor get listeners that do nothing.
   */
  constructor() : this({}, {}, {})

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val args = requireNotNull(arguments)
    val context = requireContext()
    val builder = AlertDialog.Builder(context)

    var noButton: String? = args.getString("NO_BUTTON")
    val yesButton: String?
    val title = args.getString("TITLE") ?: context.getString(R.string.alert)
    val msg = args.getString("MESSAGE") ?: ""
    builder.setTitle(title)
    builder.setMessage(msg)
    Debugger.s(TAG, "onCreateDialog: title=$title, msg=${msg.replace("\n", "\\n")}, builder=$builder")

    // Example: IS_CANCELABLE true with neither button key gives one negative button labelled with
    // the cancel string.
    if (noButton == null && args.getString("YES_BUTTON") == null && args.getBoolean("IS_CANCELABLE")) {
      /* a cancelable dialog without buttons gets a CANCEL button */
      noButton = context.getString(R.string.cancel)
    }
    if (args.getString("YES_BUTTON") != null) {
      yesButton = args.getString("YES_BUTTON") ?: context.getString(R.string.ok)
      builder.setPositiveButton(yesButton) { _, _ -> yesListener() }
    }
    if (noButton != null) {
      builder.setNegativeButton(noButton) { _, _ -> noListener() }
    }
    if (args.getString("NEUTRAL_BUTTON") != null) {
      builder.setNeutralButton(args.getString("NEUTRAL_BUTTON")) { _, _ -> cancelListener() }
    }
    // A missing key reads as 0, so no icon is set.
    if (args.getInt("ICON_RESID") > 0) {
      builder.setIcon(args.getInt("ICON_RESID"))
    }
    // The progress layout is shown alongside the message and buttons, not in place of them.
    if (args.getBoolean("IS_PROGRESS")) {
      builder.setView(R.layout.progress_dialog)
    }
    return builder.create()
  }

  override fun onCancel(dialog: DialogInterface) {
    cancelListener()
  }

  companion object {
    private const val TAG = "BD"
  }
}
