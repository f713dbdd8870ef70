/*
 * Keeps one booking in memory: submitField stores the incoming booking, but first carries over the
 * held fields and payment method when both references match. observeFields hands out a copy of the
 * held booking, or an error when nothing is held. fetchCachedFields drops the booking entirely.
 * fetchRemoteFields only clears its reference, so the next submit replaces it without merging.
 */
package app.booking.store

import app.error.AppError
import domain.DomainBooking
import paymentmethods.isDisplayable
import repository.ElreVioRepository
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result

class BookingStore : ElreVioRepository {

    var booking: DomainBooking? = null

    override fun submitField(booking: DomainBooking): Result.Loading {
        booking.reference?.let {
            // Merging happens only when the incoming reference is non-null and equals the held
            // one; otherwise the incoming booking simply replaces the held one.
            if (it == this.booking?.reference) {
                this.booking?.fields?.let { fields ->
                    if (booking.fields == null) {
                        booking.fields = fields
                    }
                }
                val currentSelectedPaymentMethod = this.booking?.paymentMethod
                // A held, displayable, non-"DEFAULT" method wins over an incoming displayable
                // "DEFAULT" one; for every other pair the incoming method stays.
                if (currentSelectedPaymentMethod != null &&
                    currentSelectedPaymentMethod.isDisplayable() &&
                    booking.paymentMethod != null &&
                    booking.paymentMethod?.isDisplayable() == true &&
                    currentSelectedPaymentMethod.id != "DEFAULT" &&
                    booking.paymentMethod?.id == "DEFAULT"
                ) {
                    booking.paymentMethod = currentSelectedPaymentMethod
                }
            }
        }
        this.booking = booking
        return Result.Loading
    }

    override fun observeFields(): Outcome<DomainBooking> {
        booking?.let {
            // copy() returns a new instance, so reassigning properties on the returned booking
            // leaves the held one unchanged.
            return SuccessOutcome(booking = it.copy())
        }
        return ErrorOutcome(
            AppError(message = "No in memory booking found")
        )
    }

    override fun fetchCachedFields(): Result.Loading {
        booking = null
        return Result.Loading
    }

    override fun fetchRemoteFields(): Result.Loading {
        booking?.reference = null
        return Result.Loading
    }
}
