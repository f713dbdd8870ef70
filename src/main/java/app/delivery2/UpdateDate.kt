/*
 * Fetches the booking date and passes it to updateDates, or passes null when the fetch returns an
 * error outcome.
 */
package app.delivery2

import result.Outcome

internal suspend fun DeliveryOrderViewModel.updateDate() {
    when (val date = bookingDateSource.getDate()) {
        is Outcome.SuccessOutcome -> updateDates(date.data)
        is Outcome.ErrorOutcome -> updateDates(null)
    }
}
