/*
 * Loads tip options by asking the booking repository for the booking's status and returning that
 * Outcome unchanged.
 */
package app.tip

import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import domain.Booking2
import java.util.Locale
import result.Outcome

class TipOptionsUseCaseImpl(bookingRepository: BookingRepositoryImpl) :
    TipOptionsUseCase {

    private val bookingRepository: BookingRepository = bookingRepository

    override suspend fun getTipOptions(bookingId: String): Outcome<Booking2> {
        // The default locale is read on each call, so a language change applies to the next
        // request; the value is a language code such as en.
        val language = Locale.getDefault().language
        return bookingRepository.getBookingStatus(bookingId, language)
    }
}
