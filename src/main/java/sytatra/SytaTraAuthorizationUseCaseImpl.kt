/*
 * Drives payment authorization for future bookings. The check loads the first page of bookings and
 * stores the first one flagged as needing authorization. showPrebookingAuthorization reads that
 * stored booking, so it only navigates after a successful check. Card submission, confirmation and
 * activity results go to the payment repository.
 */
package sytatra

import android.content.Intent
import app.bookings.BookingsResult
import app.bookinglist.FutureBookingsProvider
import app.events.Action
import app.navigation2.NavigationEventHandler
import app.payment.PaymentRepository
import domain.Booking2
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paymentmethods.PaymentMethodUtils
import result.Result

class SytaTraAuthorizationUseCaseImpl(
    private val prebookingGateway: NavigationEventHandler,
    private val prebookingRepository: FutureBookingsProvider,
    private val paymentAuthorizer: PaymentRepository
) : SytaTraAuthorizationUseCase {
    /**
     * Shared between the check and showPrebookingAuthorization; each check that gets a non-empty
     * list replaces it.
     */
    private var prebooking: Booking2? = null

    override suspend fun handleActivityResult(requestCode: Int, intent: Intent?) =
        paymentAuthorizer.handleActivityResult(requestCode, intent)

    override suspend fun showPrebookingAuthorization() {
        val reference = prebooking?.id ?: return
        // Navigation is dispatched on the main thread.
        withContext(Dispatchers.Main) {
            prebookingGateway.handleNavigation(
                Action.SytaTraAuthorization(
                    reference
                )
            )
        }
    }

    /**
     * Passes the booking id and the device's default language code; a booking with no id gives
     * ErrorResult(null) without calling the repository.
     */
    override suspend fun authorizePrebooking(booking: Booking2) =
        booking.id?.let {
            paymentAuthorizer.submitCardDetails(
                it,
                Locale.getDefault().language
            )
        } ?: Result.ErrorResult(null)

    /**
     * A missing payment method id or client secret is passed as an empty string.
     */
    override suspend fun confirmSytaTra(prebooking: Booking2) =
        paymentAuthorizer.buildPaymentRequest(
            PaymentMethodUtils.getPaymentMethodId(prebooking.paymentMethod).orEmpty(),
            prebooking.clientPaymentSecret.orEmpty()
        )

    override suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean {
        val prebookings = fetchPrebookings()
        if (prebookings.isNullOrEmpty()) {
            return false
        }
        // Picks the first booking whose flag is true, or null when none is.
        prebooking = prebookings.firstOrNull {
            it.requiresPaymentAuthorization != null && it.requiresPaymentAuthorization == true
        }
        return prebooking != null
    }

    /**
     * Only page 0 is requested, and bookings with a null flag are dropped; a fetch error gives
     * null, which the check treats as no prebooking.
     */
    private suspend fun fetchPrebookings(): List<Booking2>? =
        when (val result = prebookingRepository.getBookings(pageNumber = 0)) {
            is BookingsResult.Bookings -> result.bookings.filter { it.requiresPaymentAuthorization != null }
            is BookingsResult.Error -> null
        }
}
