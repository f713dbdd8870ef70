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

    // clearBooking (as the first commit's BookingStore): the flow that held the booking has ended, a new one starts empty
    override fun fetchCachedFields(): Result.Loading {
        savedBooking = null
        submittedBooking = null
        return Result.Loading
    }

    // clearBookingId (ClearBookingUseCase): the booking is no longer placed, its fields stay to be booked again (copies:
    // whoever read the placed booking keeps its id)
    override fun fetchRemoteFields(): Result.Loading {
        savedBooking = savedBooking?.copy(id = null)
        submittedBooking = submittedBooking?.copy(id = null)
        return Result.Loading
    }

    override fun saveBooking(booking: DomainBooking) {
        savedBooking = booking
    }

    override fun getCurrentBooking(): Outcome<DomainBooking> {
        val current = savedBooking ?: submittedBooking ?: return Outcome.ErrorOutcome(AppError("No current booking."))
        return Outcome.SuccessOutcome(current)
    }
}
