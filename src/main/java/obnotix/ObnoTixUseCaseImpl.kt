/*
 * Saves custom fields onto the current booking, and only while that booking is not yet placed. It
 * fetches the current booking, checks the fields with the eligibility checker, copies the booking
 * with the new fields and passes the copy to load, whose Result is returned.
 */
package obnotix

import app.booking3.CurrentBookingUseCase
import app.eligibility.EligibilityChecker
import app.error.AppError
import app.flow.Loader
import booking2.BookingLookupResult
import domain2.DomainFields
import result.Result

class ObnoTixUseCaseImpl(
    private val fieldsRepository: CurrentBookingUseCase,
    private val bookingRepository: Loader,
    private val fieldValidator: EligibilityChecker,
) : ObnoTixUseCase {

    override suspend fun obnoTix(fields: DomainFields): Result {
        return when (val booking = fieldsRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> {
                val isValid = fieldValidator.isEligible(fields)
                if (isValid) {
                    // copy builds a new booking object, so only this copy carries the new fields
                    // to load.
                    val domainBooking = booking.domainBooking.copy(domainFields = fields)

                    bookingRepository.load(domainBooking)
                } else {
                    Result.ErrorResult(AppError("Error validating fields"))
                }
            }

            else -> Result.ErrorResult(AppError("Unable to save custom fields for current booking"))
        }
    }
}
