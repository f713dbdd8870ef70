/*
 * Routes a generic request to the booking repository's cancellation, passing the booking id and
 * purpose code through unchanged and returning its result as Any.
 */
package service.forward

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl

class ForwardingRequestGateway(repository: BookingRepositoryImpl) : RequestGateway {
    /**
     * Kept under the BookingRepository interface, so only its members are reachable.
     */
    private val repository: BookingRepository = repository

    override suspend fun request(
        bookingId: String,
        purposeCode: String,
    ): Any = repository.cancelBooking(bookingId, purposeCode)
}
