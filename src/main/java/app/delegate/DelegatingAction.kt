/*
 * Action that returns whether payment is enabled by asking the wrapped payment repository on each
 * run.
 */
package app.delegate

import app.payment4.GooglePaymentRepository
import app.payment4.PaymentRepository

class DelegatingAction(delegate: GooglePaymentRepository) : Action {
    private val delegate: PaymentRepository = delegate

    override suspend fun run(): Any? {
        return delegate.isPaymentEnabled()
    }
}
