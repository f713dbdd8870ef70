package app.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

/**
 * A plain alert dialog with a title, a message and one button.
 *
 * Texts are taken from the string resources when given, else from the given strings.
 * The button runs [positiveAction] and closes the dialog; closing it in any way runs
 * [dismissAction]; cancelling it (back or outside touch, when [cancelable]) runs [onCancel].
 */
class AppDialog(
    val context: Context,
    message: String? = null,
    messageId: Int? = null,
    title: String? = null,
    titleId: Int? = null,
    buttonTextRes: Int,
    positiveAction: () -> Unit,
    dismissAction: () -> Unit,
    cancelable: Boolean = true,
    val onShownCallback: (() -> Unit)? = null,
    onCancel: () -> Unit
) {
    var dialog: AlertDialog? = null

    init {
        val builder = AlertDialog.Builder(context)
        (titleId?.let { context.getString(it) } ?: title)?.let { builder.setTitle(it) }
        (messageId?.let { context.getString(it) } ?: message)?.let { builder.setMessage(it) }
        builder.setPositiveButton(buttonTextRes) { _, _ -> positiveAction() }
        builder.setCancelable(cancelable)
        builder.setOnCancelListener { onCancel() }
        builder.setOnDismissListener { dismissAction() }
        dialog = builder.create()
    }
}
