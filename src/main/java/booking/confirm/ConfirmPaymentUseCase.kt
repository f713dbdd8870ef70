/*
 * Contract for finishing payment confirmation from an activity result and attaching payment
 * methods to bookings.
 */
package booking.confirm

import android.content.Intent
import result.Result

interface ConfirmPaymentUseCase {
    suspend fun onConfirmPaymentResult(requestCode: Int, data: Intent?): Result
    suspend fun attachPaymentMethod(bookingId: String, paymentMethodId: String): Any?
}
