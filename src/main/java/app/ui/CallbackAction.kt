/*
 * Casts the item to PaymentMethodItemModel and runs its cell's onClick, doing nothing when that is
 * null.
 */
package app.ui

import app.booking.paymentmethods.PaymentMethodItem
import app.booking.paymentmethods.PaymentMethodItemModel

internal class CallbackAction(private val source: PaymentMethodItem) : () -> Unit {
    override fun invoke() {
        val callback: (() -> Unit)? = (source as PaymentMethodItemModel).cellModel.onClick
        callback?.invoke()
    }
}
