/*
 * Card variant of the shared booking-request flow: the parent supplies tip and payment-provider
 * handling, and the lambda passed up builds the final request with the standard mapper. Its only
 * override replaces passenger notes with text formatted from the booking's delivery info.
 */
package bookingrequest

import app.config.StandardBookingCreateRequestMapper as BookingCreateRequestMapper
import app.notes.DeliveryNotesFormatter
import app.notes.DeliveryNotesFormatterImpl
import app.payment.PaymentRepositoryImpl
import app.tip5.FetchDefaultTipUseCase
import domain.Booking

internal class CardBookingRequestUseCaseImpl(
    tipRepository: FetchDefaultTipUseCase,
    paymentRepository: PaymentRepositoryImpl,
    cardMapper: DeliveryNotesFormatterImpl
) : GetBookingRequestUseCaseImpl(
    tipRepository,
    paymentRepository,
    { booking: Booking, paymentProviderName: String? ->
        BookingCreateRequestMapper.mapToCreateBookingRequest(
            booking,
            paymentProviderName
        )
    }) {

    private val cardMapper: DeliveryNotesFormatter = cardMapper

    override fun getPaymentReference(booking: Booking): String? {
        // A null deliveryInfo yields null, and the parent writes that into passengerNotes, so any
        // notes already on the booking are dropped rather than kept.
        val formattedNotes = booking.deliveryInfo?.let { cardMapper.formatNotes(it) }
        return formattedNotes
    }
}
