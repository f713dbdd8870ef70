/*
 * Runs the wrapped action's optional callback when invoked, and does nothing when that callback is
 * null.
 */
package app.booking.paymentmethods

import app.ui.CustomBottomSheetAction

internal class ClearCallback(
    private val callbacks: CustomBottomSheetAction
) : () -> Unit {

    override fun invoke() {
        callbacks.action?.invoke()
    }
}
