/*
 * Contract for tip payment: processTipPayment starts a payment, and processPendingTip finishes a
 * Google Pay one once its method is available.
 */
package app.tipping

import com.belronex.core.domain.model.payment.GooglePayMethod
import result.Outcome
import tipping.ProcessTipRequest
import tipping.TipCapturedResponse2

interface ProcessTipPaymentUseCase {
    suspend fun processTipPayment(
        processTipMessage: ProcessTipRequest
    ): Outcome<TipCapturedResponse2>

    suspend fun processPendingTip(
        googlePayMethod: GooglePayMethod
    ): Outcome<TipCapturedResponse2>
}
