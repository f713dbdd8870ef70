/*
 * Contract for recording or clearing the chosen payment method id.
 */
package app.payment.select

import result.Result

interface PaymentMethodSelector {
    fun selectPaymentMethod(selectedPaymentMethodId: String?): Result.Loading
}
