/*
 * Serves in-progress bookings from the repository through a short-lived in-memory cache. fetch
 * returns the last successful list while it is younger than the timeout, and otherwise asks the
 * repository again. Failures are never cached, and the repository's error is replaced with a fixed
 * message.
 */
package app.booking.inprogress

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import app.error.AppError
import domain.DomainBooking
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class BookingsInProgressUseCaseImpl(
    repository: BookingRepositoryImpl
) : FetchBookingsInProgressUseCase {

    private val repository: BookingRepository = repository
    private val lock = Any()
    private var cachedResult: SuccessOutcome<List<DomainBooking>>? = null
    private var lastFetchTime = 0L
    private val cacheTimeoutMillis = 2000L

    override suspend fun fetch(cacheTimeout: Long?): Outcome<List<DomainBooking>> {
        // Check if cached result is still valid
        val timeout = cacheTimeout ?: cacheTimeoutMillis
        synchronized(lock) {
            cachedResult?.let {
                if (System.currentTimeMillis() - lastFetchTime < timeout) {
                    return it
                }
            }
        }
        return fetchFreshBookings()
    }

    private suspend fun fetchFreshBookings(): Outcome<List<DomainBooking>> {
        val result = repository.getBookings(
            page = 10,
        )
        return when (result) {
            is SuccessOutcome -> {
                // The time is stamped only on success, so an error keeps the previous cache and
                // its age unchanged.
                lastFetchTime = System.currentTimeMillis()
                cachedResult = SuccessOutcome(result.data)
                SuccessOutcome(result.data)
            }

            is ErrorOutcome -> ErrorOutcome(
                AppError(message = "Failed to fetch booking in progress")
            )
        }
    }
}
