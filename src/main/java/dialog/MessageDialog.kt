package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * An alert dialog with a title, a message, a positive and an optional negative button.
 *
 * Texts are taken from the string resources when given, else from the given strings.
 * Each button runs its action and closes the dialog; closing it in any way runs [onDismiss];
 * cancelling it (back or outside touch) runs [onCancel]; [onShown] runs once it is on screen.
 */
class MessageDialog(
    val context: Context,
    title: String? = null,
    titleId: Int? = null,
    message: String? = null,
    messageId: Int? = null,
    positiveButtonId: Int,
    positiveAction: () -> Unit,
    negativeButtonId: Int? = null,
    negativeAction: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
    onShown: () -> Unit
) {
    val dialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context)
        (titleId?.let { context.getString(it) } ?: title)?.let { builder.setTitle(it) }
        (messageId?.let { context.getString(it) } ?: message)?.let { builder.setMessage(it) }
        builder.setPositiveButton(positiveButtonId) { _, _ -> positiveAction() }
        negativeButtonId?.let { builder.setNegativeButton(it) { _, _ -> negativeAction() } }
        builder.setOnCancelListener { onCancel() }
        builder.setOnDismissListener { onDismiss() }
        dialog = builder.create()
        dialog.setOnShowListener { onShown() }
    }

    fun show() {
        dialog.show()
    }
}
