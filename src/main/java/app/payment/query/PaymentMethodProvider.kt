/*
 * Contract for reading the selected payment method as an Outcome.
 */
package app.payment.query

import result.Outcome

interface PaymentMethodProvider {
    fun getSelectedPaymentMethod(): Outcome<*>
}
