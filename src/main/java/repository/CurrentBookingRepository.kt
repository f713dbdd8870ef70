package repository

import domain.DomainBooking
import result.Outcome

/**
 * Holds the passenger's current booking in memory: the booking fields ([ElreVioRepository]) and the
 * last booking read back from the server.
 */
interface CurrentBookingRepository : ElreVioRepository {
    fun saveBooking(booking: DomainBooking)

    /**
     * The booking held in memory: the one read back from the server, else the one being filled in.
     */
    fun getCurrentBooking(): Outcome<DomainBooking>
}
