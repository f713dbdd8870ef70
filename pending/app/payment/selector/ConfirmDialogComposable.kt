/*
 * Holds a confirm dialog's title, message and callbacks and redraws ConfirmPaymentDialog with them
 * each time it is invoked.
 */
package app.payment.selector

import androidx.compose.runtime.Composer
import app.compat.mixBits

class ConfirmDialogComposable(
    private val changedFlags: Int,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p1: Int) {
        // Bit 0 of the stored flags is set before mixBits, so 4 becomes 5.
        ConfirmPaymentDialog(
            changedFlags.or(1).mixBits(),
            composer,
            title,
            message,
            onConfirm,
            onDismiss
        )
    }
}
