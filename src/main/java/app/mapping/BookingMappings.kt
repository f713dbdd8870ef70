package app.mapping

import app.tip4.DomainTip
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.monetary.MonetaryAmount
import domain.Booking2
import domain.BookingStatus2
import payment.PaymentMethod2

/**
 * A booking read from the booking API as a domain booking (BookingMapper's), with the version and state read here.
 */
fun Booking.toDomainBooking(): Booking2 =
    BookingMapper.toDomainBooking(this).copy(
        latestVersion = version,
        status = toBookingState(status),
    )

/**
 * The answer to a booking confirmation as a domain booking (BookingMapper's: its version is the ETag the data source
 * copied from the response headers, and a ride with a pickup time is an upcoming booking).
 */
fun ConfirmBookingResponse.toDomainBookingFromConfirm(): Booking2 = BookingMapper.toDomainBookingFromConfirm(this)

/**
 * The payment method of a tip payment as the booking API takes it (its type and id, as BookingMapper sends a booking's
 * payment), paid through [providerName].
 */
fun PaymentMethod2.toBookingRequestPayment(providerName: String): BookingRequestPayment =
    (BookingMapper.toBookingRequestPayment(this, null) ?: BookingRequestPayment()).copy(
        paymentProviderName = providerName,
    )

/**
 * A domain tip as the network amount the booking API takes.
 */
fun DomainTip?.toMonetaryAmount(): MonetaryAmount? = MonetaryAmountMapper.toMonetaryAmount(this)

private fun toBookingState(status: BookingStatus?): BookingStatus2? = when (status) {
    null -> null
    BookingStatus.NEW, BookingStatus.ASSIGN, BookingStatus.BOOKED, BookingStatus.ENROUTE -> BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.FOLLOWON -> BookingStatus2.FOLLOWON
    BookingStatus.ARRIVED -> BookingStatus2.ARRIVED_AT_PICKUP
    BookingStatus.MADECONTACT, BookingStatus.DROPPINGOFF -> BookingStatus2.DROPPING_OFF
    BookingStatus.NOSHOW -> BookingStatus2.NO_SHOW
    BookingStatus.CUSTOMER_CANCELLED, BookingStatus.ARCHIVE_CUSTOMER_CANCELLED, BookingStatus.DRIVER_CANCELLED -> BookingStatus2.CANCELLED
    BookingStatus.PAYMENT, BookingStatus.COMPLETE, BookingStatus.COMPLETED, BookingStatus.ARCHIVE_COMPLETE -> BookingStatus2.COMPLETED
    BookingStatus.DISPATCH_CANCELLED -> BookingStatus2.DRIVER_NOT_FOUND
    BookingStatus.PAUSE, BookingStatus.PAUSED -> BookingStatus2.PAUSED
    else -> BookingStatus2.UNKNOWN
}
