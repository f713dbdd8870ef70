/*
 * Adds booking context to an analytics event and then logs it. It reads the current booking, fare
 * config and ETA from three sources. Each value is kept only when its call returns a success
 * outcome. The values are flattened into a FareEstimateParams, attached to the event and handed to
 * the sink. A failed read leaves its fields null; it does not stop the event from being logged.
 */
package app.analytics2

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsSink
import analytics.event.FareEstimateParams
import app.events.DomainEta
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.domain.model.payment.DomainCard
import fare2.FareType as FareCategory
import gateway.Gateway
import payment2.PaymentGateway
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import repository.ElreVioRepository as BookingRepository
import result.Outcome

class TrackBookingCreationContextAnalyticsEventUseCaseImpl(
    private val analyticsRepository: AnalyticsSink,
    private val fareRepository: Gateway<DomainEta>,
    private val rideRepository: BookingRepository,
    private val paymentRepository: PaymentGateway
) : TrackAnalyticsEventUseCase {
    override suspend fun track(analyticsEvent: AnalyticsEvent) {
        // Any non-success outcome becomes null, so every field below is built with safe calls.
        val booking = (rideRepository.observeFields() as? Outcome.SuccessOutcome)?.data
        val fare = (paymentRepository.getConfig() as? Outcome.SuccessOutcome)?.data
        val eta = (fareRepository.get() as? Outcome.SuccessOutcome)?.data

        val cost = when (fare?.type) {
            // The price is multiplied by 100 and truncated to an Int, so 12.345 becomes 1234.
            // Range fares have no single price, so they give no cost.
            FareCategory.FIXED, FareCategory.ESTIMATED -> fare?.price?.times(100)?.toInt()
            else -> null
        }
        // Maps the fare category onto the data-layer FareType and keeps its toString form. The
        // when has no else branch, so it must list every category.
        val fareType = fare?.type?.let {
            when(it) {
                FareCategory.FIXED -> FareType.FIXED
                FareCategory.ESTIMATED -> FareType.ESTIMATE
                FareCategory.RANGE -> FareType.RANGE
            }
        }?.toString()

        // A BookingPayment is built only to read its type name. A missing or unmatched payment
        // method gives null.
        val paymentType = when (val paymentMethod = booking?.paymentMethod) {
            is CashPaymentMethod -> BookingPayment(BookingPaymentType.cash)
            is BusinessDispatchInvoicePaymentMethod -> BookingPayment(BookingPaymentType.businessAccount, paymentMethod.id)
            is GooglePayMethod -> BookingPayment(BookingPaymentType.googlePay, paymentMethod.id)
            is DomainCard -> BookingPayment(BookingPaymentType.creditCard, paymentMethod.id)
            else -> null
        }?.type?.name

        val properties = FareEstimateParams(
            cost,
            fareType,
            paymentType,
            booking?.offer?.eta ?: eta?.etaMinutes,
            (fare?.priceRange)?.minimumPrice,
            (fare?.priceRange)?.maximumPrice,
            booking?.coupon?.displayName,
            booking?.offer?.alias,
            (booking?.viaAddresses)?.size ?: 0
        )
        // params is set on the passed-in event object itself, so the sink receives the enriched
        // event.
        analyticsEvent.params = properties
        analyticsRepository.logEvent(analyticsEvent)
    }
}
