/*
 * Estimates a fare for the current booking by reading the booking from the repository and passing
 * it, when present, to the fare estimator.
 */
package app.fare.usecase

import app.error.AppError
import fare.FetchFareByBookingUseCaseImpl
import fare2.Fare
import repository.ElreVioRepository
import result.Outcome

class CurrentBookingFareUseCaseImpl(
    private val bookingRepository: ElreVioRepository,
    private val fareEstimator: FetchFareByBookingUseCaseImpl,
) : CurrentBookingFareUseCase {

    override suspend fun fetchFare(): Outcome<Fare> {
        val booking = bookingRepository.observeFields()
        // A failed booking read becomes a new AppError with a fixed message, so the original error
        // is not passed on.
        return when (booking) {
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Problem fetching booking information needed to calculate fare estimation"))
            is Outcome.SuccessOutcome ->  fareEstimator.fetchFare(booking.data)
        }
    }
}
