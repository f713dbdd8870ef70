/*
 * Outcome of a bookings page fetch: either the bookings with a last-page flag, or an error.
 */
package app.bookings

import app.error.AppError
import domain.Booking2

sealed class BookingsResult {
    data class Bookings(val bookings: List<Booking2>, val isLastPage: Boolean) : BookingsResult()

    data class Error(val errors: AppError) : BookingsResult()
}
