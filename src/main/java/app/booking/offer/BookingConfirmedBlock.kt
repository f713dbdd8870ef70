/*
 * A coroutine block that calls the view model's onBookingConfirmed and ignores the scope it is
 * handed.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope

class BookingConfirmedBlock(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onBookingConfirmed()
    }
}
