/*
 * Reads the pre-booking date from the coupon use case and passes it to onPreBookingTimeChanged. An
 * error outcome passes null instead.
 */
package app.booking.offer

import result.Outcome
import java.time.ZonedDateTime

suspend fun OfferViewModelImpl.fetchDate() {
    when (val preBookingTimeOutcome = couponUseCase.getDate()) {
        is Outcome.SuccessOutcome -> {
            onPreBookingTimeChanged(preBookingTimeOutcome.data as ZonedDateTime)
        }
        is Outcome.ErrorOutcome -> {
            onPreBookingTimeChanged(null)
        }
    }
}
