/*
 * Adapts ConfirmBookingUseCaseImpl by passing its current-booking use case and loader to the base
 * class and overriding two steps to call BookingRepository. Both steps send the device's default
 * language code, such as "en", with the request.
 */
package app.booking4

import app.booking.repository.BookingRepository
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import domain.DomainBookingConfirmRequest
import java.util.Locale
import domain.Booking2
import result.Outcome

class ConfirmBookingUseCase2(
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    private val confirmationGateway: BookingRepository,
    delegatingLoader: DelegatingLoader
) : ConfirmBookingUseCaseImpl(
    currentBookingUseCase,
    delegatingLoader
) {

    /**
     * Forwards the request and language to updateBookingState and returns its response unchanged,
     * typed as Any.
     */
    override suspend fun submitBooking(request: DomainBookingConfirmRequest): Any {
        val language = Locale.getDefault().language
        val response: Any = confirmationGateway.updateBookingState(request, language)
        return response
    }

    /**
     * Gets its result from getBookingFare rather than a driver-specific call, and returns that
     * Outcome as is.
     */
    override suspend fun assignDriver(request: DomainBookingConfirmRequest): Outcome<Booking2> {
        val language = Locale.getDefault().language
        val response: Outcome<Booking2> = confirmationGateway.getBookingFare(request, language)
        return response
    }
}
