/*
 * Converts the booking API's network models into the app's domain models: statuses, locations,
 * pricing, payment, ratings, vehicle and waiting type. Most mappers take a nullable receiver and
 * pass null through, while the status mapper turns null or any status it doesn't list into
 * UNKNOWN.
 */
package mapping

import app.address.DomainCoordinates
import app.mapping.BookingMapper
import app.mapping.MonetaryAmountMapper
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.BookingStatus2
import domain.DomainRating
import domain.DomainVehicle
import domain.TipLoadResult

/**
 * Several server statuses collapse into one app state: NEW, ASSIGN and BOOKED all mean a driver is
 * still being assigned, and the payment and completed variants all become COMPLETED.
 */
fun BookingStatus?.toBookingState(pickupDriverExists: Boolean): BookingStatus2 = when (this) {
    BookingStatus.NEW -> BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.ASSIGN -> BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.BOOKED -> BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.FOLLOWON -> BookingStatus2.FOLLOWON
    // En route alone is not enough: without a known pickup driver the booking still shows as
    // assigning, e.g. ENROUTE with false gives ASSIGNING_DRIVER.
    BookingStatus.ENROUTE -> if (pickupDriverExists) BookingStatus2.PICKING_UP else BookingStatus2.ASSIGNING_DRIVER
    BookingStatus.ARRIVED -> BookingStatus2.ARRIVED_AT_PICKUP
    BookingStatus.MADECONTACT -> BookingStatus2.DROPPING_OFF
    BookingStatus.NOSHOW -> BookingStatus2.NO_SHOW
    BookingStatus.CUSTOMER_CANCELLED -> BookingStatus2.CANCELLED
    BookingStatus.ARCHIVE_CUSTOMER_CANCELLED -> BookingStatus2.CANCELLED
    BookingStatus.PAYMENT -> BookingStatus2.COMPLETED
    BookingStatus.COMPLETE -> BookingStatus2.COMPLETED
    BookingStatus.COMPLETED -> BookingStatus2.COMPLETED
    BookingStatus.ARCHIVE_COMPLETE -> BookingStatus2.COMPLETED
    BookingStatus.DRIVER_CANCELLED -> BookingStatus2.CANCELLED
    BookingStatus.DROPPINGOFF -> BookingStatus2.DROPPING_OFF
    // A dispatch cancellation is shown as no driver found, not as a plain cancellation.
    BookingStatus.DISPATCH_CANCELLED -> BookingStatus2.DRIVER_NOT_FOUND
    BookingStatus.PAUSED -> BookingStatus2.PAUSED
    else -> BookingStatus2.UNKNOWN
}

/**
 * Maps the location to a domain address, or to null when it has neither coordinates nor an address.
 */
fun BookingLocation?.toDomainAddress(): DomainAddress? {
    return this?.let {
        val lat = it.latitude
        val lng = it.longitude
        // Both coordinates are needed; a latitude without a longitude yields no coordinates.
        val coordinates = if (lat != null && lng != null) DomainCoordinates(lat, lng) else null
        val address = it.address.takeIf { el -> !el.isNullOrEmpty() }

        if (coordinates != null || address != null) {
            // The description keeps the raw address, so a location with coordinates and an empty
            // address string maps with that empty description.
            DomainAddress(
                description = it.address,
                coordinates = coordinates,
                types = it.locationTypes,
                dispatchAddressId = it.dispatchAddressId
            )
        } else null
    }
}

/**
 * Maps each location to a domain address, skipping locations that have neither coordinates nor an address.
 */
fun List<BookingLocation>?.toDomainAddresses(): List<DomainAddress>? =
    this?.mapNotNull { it.toDomainAddress() }

fun MonetaryAmount?.toDomainMonetaryAmount(): DomainMonetaryAmount? =
    MonetaryAmountMapper.toDomainMonetaryAmount(this)

/**
 * Only the booking fees are converted; fare, additional and cancellation fees, no-show fee and
 * total are copied as they come.
 */
fun BookingPricing?.toDomainPricing(): DomainBookingPricing? {
    return this?.let {
        DomainBookingPricing(
            fare = it.fare,
            bookingFees = it.bookingFees.toDomainMonetaryAmount(),
            additionalFees = it.additionalFees,
            cancellationFees = it.cancellationFees,
            noShowFee = it.noShowFee,
            totalPrice = it.totalPrice
        )
    }
}

fun BookingPayment?.toDomainPayment(): PaymentMethod2? = BookingMapper.toDomainPayment(this)

/**
 * Maps the rating given to the booking itself, if it has a rate.
 */
fun List<BookingRating>?.toDomainRating(): DomainRating? {
    // Takes the first rating aimed at the booking itself, ignoring ratings of other entity types;
    // a found rating without a rate still gives null.
    val rating = this?.find { it.entityType == BookingEntityType.booking }
    val rate = rating?.rate ?: return null
    return DomainRating(rating = rate, comment = rating.comment)
}

fun BookingVehicle?.toDomainVehicle(): DomainVehicle? {
    return this?.let {
        DomainVehicle(
            id = it.id,
            make = it.make,
            model = it.model,
            year = it.year,
            colour = it.colour,
            plate = it.plate,
            licenceRegistration = it.licenceRegistration,
            reference = it.reference
        )
    }
}

/**
 * The when covers every waiting type plus null, so adding a waiting type stops this from compiling
 * until it is mapped.
 */
fun BookingWaitingType?.toDomainWaitingType(): TipLoadResult? = when (this) {
    BookingWaitingType.short_ -> TipLoadResult.ASSIGNING_DRIVER_SHORT_WAIT
    BookingWaitingType.long_ -> TipLoadResult.WAITING_CONFIRMATION_LONG_WAIT
    null -> null
}
