/*
 * Specializes ConfirmBookingUseCaseImpl with a fetch-based current-booking use case and a loader
 * that go to the base class. Its assignDriver step asks BookingRepository for a quote.
 */
package app.booking4

import app.booking.repository.BookingRepository
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import domain.Booking2
import domain.DomainBookingConfirmRequest
import java.util.Locale
import result.Outcome

class StandardConfirmBookingUseCase(
    currentBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    private val confirmationGateway: BookingRepository,
    delegatingLoader: DelegatingLoader
) : ConfirmBookingUseCaseImpl(
    currentBookingUseCase,
    delegatingLoader
) {

    override suspend fun submitBooking(booking: DomainBookingConfirmRequest): Outcome<Booking2> {
        throw NotImplementedError("This is not needed for StandardConfirmBookingUseCase")
    }

    /**
     * Sends the request together with the default locale's language code, such as "en", to
     * getBookingQuote and returns that Outcome unchanged.
     */
    override suspend fun assignDriver(booking: DomainBookingConfirmRequest): Outcome<Booking2> {
        val language = Locale.getDefault().language
        val response: Outcome<Booking2> = confirmationGateway.getBookingQuote(booking, language)
        return response
    }
}
