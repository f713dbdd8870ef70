/*
 * When invoked, calls the callback held by the given action if one is set; a null callback is
 * skipped.
 */
package app.booking.paymentmethods

import app.ui.CustomBottomSheetAction

class DismissCallback(
    private val callbacks: CustomBottomSheetAction
) : () -> Unit {

    override fun invoke() {
        callbacks.action?.invoke()
    }
}
