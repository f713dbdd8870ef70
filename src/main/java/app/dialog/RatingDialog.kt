package app.dialog

import android.content.Context

import androidx.appcompat.app.AlertDialog

/**
 * The app-rating prompt: a plain alert dialog with a title, a message, a positive and a negative button.
 *
 * Each button runs its action and closes the dialog; cancelling it (back or outside touch) runs
 * [laterButtonAction]. [dialog] stays null without a context.
 */
class RatingDialog(
    context: Context?,
    title: String,
    message: String,
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit,
    negativeButtonTitle: String,
    negativeButtonAction: () -> Unit,
    laterButtonAction: () -> Unit,
) {
    var dialog: AlertDialog? = null

    init {
        if (context != null) {
            dialog = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonTitle) { _, _ -> positiveButtonAction() }
                .setNegativeButton(negativeButtonTitle) { _, _ -> negativeButtonAction() }
                .setOnCancelListener { laterButtonAction() }
                .create()
        }
    }
}
