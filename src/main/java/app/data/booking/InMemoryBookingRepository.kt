package app.data.booking

import app.error.AppError
import domain.Booking2
import domain.DomainBooking
import repository.CurrentBookingRepository
import result.Outcome
import result.Result

class InMemoryBookingRepository : CurrentBookingRepository {
    @Volatile
    var submittedBooking: Booking2? = null
        private set

    @Volatile
    var savedBooking: DomainBooking? = null
        private set

    override fun submitField(booking: Booking2): Result.Loading {
        submittedBooking = booking
        return Result.Loading
    }

    override fun observeFields(): Outcome<Booking2> = getCurrentBooking()

    override fun fetchCachedFields(): Result.Loading = Result.Loading

    override fun fetchRemoteFields(): Result.Loading = Result.Loading

    override fun saveBooking(booking: DomainBooking) {
        savedBooking = booking
    }

    override fun getCurrentBooking(): Outcome<DomainBooking> {
        val current = savedBooking ?: submittedBooking ?: return Outcome.ErrorOutcome(AppError("No current booking."))
        return Outcome.SuccessOutcome(current)
    }
}
