package com.milalia.eptt.android.dialog

import callback.ActionCallback

/**
 * The yes, yes/no and yes/cancel dialogs under the names and argument names their Kotlin callers use.
 * Each hands on to DialogFactory's static form with no default bits set, so every text and
 * action is the caller's own.
 */
fun DialogFactory.showYesNoDialog(
    title: String?,
    message: String,
    positiveLabel: String?,
    positiveAction: () -> Unit,
    negativeLabel: String?,
    negativeAction: () -> Unit,
    tag: String?,
    modal: ModalStyle = ModalStyle.GLOBAL,
) = DialogFactory.showYesNoDialog(
    this, title, message, positiveLabel, actionOf(positiveAction),
    negativeLabel, actionOf(negativeAction), tag, modal.defaults
)

fun DialogFactory.showYesCancelDialog(
    title: String?,
    message: String,
    positiveLabel: String?,
    tag: String?,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit = {},
) = DialogFactory.showYesCancelDialog(
    0, this, title, message, positiveLabel, tag, actionOf(positiveAction), actionOf(negativeAction)
)

fun DialogFactory.showYesDialog(
    title: String?,
    message: String,
    buttonLabel: String?,
    action: () -> Unit,
    tag: String?,
) = showYesDialog(title, message, buttonLabel, actionOf(action), tag)

/** The no-op dialog whose one button is Cancel, as its Kotlin callers name it. */
fun DialogFactory.showNoOpDialogWithDefaults(title: String, message: String, tag: String) =
    DialogFactory.showNoOpDialogWithDefaults(this, title, message, tag, null, 8)

/** The yes/no dialog under the name and argument names RecentsListFragment uses. */
fun DialogFactory.showYesNoActionDialog(
    title: String?,
    message: String,
    positiveText: String?,
    positiveAction: () -> Unit,
    negativeText: String?,
    negativeAction: () -> Unit,
    tag: String?,
) = showYesNoDialog(title, message, positiveText, positiveAction, negativeText, negativeAction, tag)

private fun actionOf(action: () -> Unit): ActionCallback = object : ActionCallback {
    override fun invoke(): Any? {
        action()
        return Unit
    }
}
