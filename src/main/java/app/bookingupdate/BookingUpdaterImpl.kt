/*
 * Carries out the booking update by forwarding the id and cancellation reason to a fare source's
 * fetch call.
 */
package app.bookingupdate

import app.remote.RemoteFareSource
import cancellation.DomainCancellationReason
import cancellationreason.CancellationReasonRepositoryImpl as RemoteFareSourceImpl

class BookingUpdaterImpl(

    bookingRepository: RemoteFareSourceImpl
) : BookingUpdater {

    private val bookingRepository: RemoteFareSource = bookingRepository

    override suspend fun updateBooking(id: String, reason: DomainCancellationReason) {
        // Whatever fetchFare returns is discarded.
        bookingRepository.fetchFare(id, reason)
    }
}
