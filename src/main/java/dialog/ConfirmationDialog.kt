package dialog

import android.content.Context

/**
 * The app's confirmation dialog ([app.ui.ConfirmationDialog]: title, message, a positive and a negative button) under
 * the argument names the edit-favourite screen passes.
 */
class ConfirmationDialog(
    context: Context?,
    titleId: Int,
    messageId: Int,
    positiveButtonId: Int,
    onPositiveButtonClickListener: () -> Unit,
    negativeButtonId: Int,
) {
    private val confirmation = app.ui.ConfirmationDialog(
        context = context,
        titleRes = titleId,
        messageRes = messageId,
        positiveRes = positiveButtonId,
        onPositive = onPositiveButtonClickListener,
        negativeRes = negativeButtonId,
    )

    fun show() {
        confirmation.dialog?.show()
    }
}
