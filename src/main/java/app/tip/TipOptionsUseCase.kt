/*
 * Suspending contract that loads a booking's tip options as an Outcome of Booking2.
 */
package app.tip

import domain.Booking2
import result.Outcome

interface TipOptionsUseCase {
    suspend fun getTipOptions(bookingId: String): Outcome<Booking2>
}
