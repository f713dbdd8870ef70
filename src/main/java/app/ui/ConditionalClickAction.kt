/*
 * Forwards a click to the optional onClick only when the payment item's cell model has an end
 * icon.
 */
package app.ui

import app.booking.paymentmethods.PaymentMethodItem
import app.booking.paymentmethods.PaymentMethodItemModel

class ConditionalClickAction(
    private val state: PaymentMethodItem,
    private val onClick: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        // If state is a PaymentMethodItem other than PaymentMethodItemModel, this cast throws. A
        // null onClick is skipped.
        if ((state as PaymentMethodItemModel).cellModel.endIcon != null) {
            onClick?.invoke()
        }
    }

}
