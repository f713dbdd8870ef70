package repository

import domain.DomainBooking

/**
 * Holds the passenger's current booking in memory: the booking fields ([ElreVioRepository]) and the
 * last booking read back from the server.
 */
interface CurrentBookingRepository : ElreVioRepository {
    fun saveBooking(booking: DomainBooking)
}
