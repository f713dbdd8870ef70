package domain

import app.events.DomainEta
import app.flight.DomainFlightInfo
import app.tip4.DomainTip
import coupon3.DomainCoupon
import domain2.DomainFields
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.payment.PaymentMethod2
import payment.PreAuthPayment
import java.time.ZonedDateTime

/**
 * A booking as the app knows it: a draft the passenger is filling in (its addresses change in place), a booking placed with the server,
 * or one from the history.
 */
data class Booking2(
    var id: String? = null,
    val latestVersion: Int? = null,
    val internalId: String? = null,
    val bookingNo: String? = null,
    var offer: DomainOffer? = null,
    val createdAt: ZonedDateTime? = null,
    var pickupTime: ZonedDateTime? = null,
    var status: BookingStatus2? = null,
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    var viaAddresses: List<DomainAddress>? = null,
    val driver: DomainDriver? = null,
    val vehicle: DomainVehicle? = null,
    var pickupEta: DomainEta? = null,
    val dropOffEta: DomainEta? = null,
    var passengerNotes: String? = null,
    val passengerWaitingTimeType: TipLoadResult? = null,
    val passengerWaitingTimeValue: Int? = null,
    val scheduleType: DomainScheduleType? = null,
    var flightInfo: DomainFlightInfo? = null,
    val publicPassengerElnoViaUrl: String? = null,
    val paymentMethodPriceToBeConfirmed: String? = null,
    val currentActiveBooking: DomainCurrentActiveBooking? = null,
    val googlePayTripData: DomainGoogleFeetEngine? = null,
    val waitingPageTrackerStatusConfig: DomainPassengerAppWaitingScreenConfig? = null,
    val rating: DomainRating? = null,
    val requiresPaymentAuthorization: Boolean? = null,
    val requiresConfirmation: Boolean? = null,
    val clientPaymentSecret: String? = null,
    val extras: Extras? = null,
    var paymentMethod: PaymentMethod2? = null,
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val pricing: DomainBookingPricing? = null,
    val preAuthPaymentInfo: PreAuthPayment? = null,
    var tip: DomainTip? = null,
    var coupon: DomainCoupon? = null,
    val amount: DomainTip? = null,
    val domainFields: DomainFields? = null,
    val isOriginPickup: Boolean = true,
    val deliveryInfo: DomainDeliveryInfo? = null,
    var isPreAuthorized: Boolean = false,
    val cancellationPolicy: String? = null,
    val fare: fare2.Fare? = null,
    var pairingIntentId: String? = null,
) {

    /**
     * True once the server holds the booking.
     */
    val isPlaced: Boolean
        get() = !id.isNullOrBlank()

    /**
     * When the ride took place: its pickup time, else when it was booked.
     */
    val date: ZonedDateTime?
        get() = pickupTime ?: createdAt

    /**
     * Which kind of rides to load.
     */
    enum class Kind {
        RIDE,
        DELIVERY,
    }

    /**
     * The type of a booking, as the delivery screens ask for it.
     */
    enum class BookingType {
        RIDE,
        DELIVERY,
    }

    /**
     * What the booking is placed with besides its addresses: a reference the passenger typed in.
     */
    data class Extras(val value: String? = null)
}
