package app.mapping

import app.address.DomainCoordinates
import app.coupon.toDomainCoupon
import app.discount.DiscountKind
import app.error.AppError
import app.events.DomainEta
import app.flight.DomainFlightInfo
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CardOwnerType
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import app.payment.PaymentMethodTypeMapper
import app.support.BookingLogHelper
import app.tip4.DomainTip
import app.util2.letIfBothNonNull
import app.util2.toDate
import app.util2.toZonedDateTime
import booking.BookingResult
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingPricingDiscountType
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.booking.network.ScreenCode
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import com.belronex.core.domain.model.payment.DomainCard
import domain.Booking2
import domain.BookingStatus2
import domain.DomainBookingCreateRequest
import domain.DomainCurrentActiveBooking
import domain.DomainDriver
import domain.DomainGoogleFeetEngine
import domain.DomainPassengerAppWaitingScreenConfig
import domain.DomainRating
import domain.DomainScheduleType
import domain.DomainVehicle
import domain.ScreenCode2
import domain.TipLoadResult

object BookingMapper {


    /**
     * Picks a BookingResult subtype by exact, case-sensitive match on the error's code. Several
     * codes share one subtype; for example BOOKING-COMMAND-60, 61, 62, 63 and 72 all yield
     * TravelRulesError. Each matched branch passes the original AppError along, so callers can
     * still read its details. A null throwable gives a null code and lands in the else branch.
     * Only the payment-requires-action subtype takes a second argument, and this mapper always
     * leaves it null.
     */
    fun mapBookingError(throwable: AppError?): BookingResult = when (val code = throwable?.code) {
        "FULLY_BOOKED" -> BookingResult.FullyBookedError(throwable)
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-62",
        "BOOKING-COMMAND-63" -> BookingResult.TravelRulesError(throwable)
        "BOOKING-COMMAND-58" -> BookingResult.DuplicateBookingError(throwable)
        "BOOKING-COMMAND-57" -> BookingResult.NoDriverAvailableError(throwable)
        "BOOKING-COMMAND-34" -> BookingResult.BookingCountValidationError(throwable)
        "BOOKING-COMMAND-33" -> BookingResult.BookingDateValidationError(throwable)
        "PRE_AUTH_AMOUNT_TOO_LARGE" -> BookingResult.PreAuthAmountTooLargeError(throwable)
        "BOOKING-COMMAND-70" -> BookingResult.PairingError(throwable)
        "BOOKING_PAYMENT_REQUIRES_ACTION" -> BookingResult.BookingPaymentRequiresActionError(
            throwable,
            null,
        )

        "BOOKING-COMMAND-46",
        "BOOKING-COMMAND-47",
        "BOOKING-COMMAND-48",
        "BOOKING-COMMAND-49",
        "BOOKING-COMMAND-53",
        "BOOKING-COMMAND-51",
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD",
        -> BookingResult.BookingCouponValidationError(
            throwable,
        )

        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> BookingResult.NoCashAllowedError(
            throwable,
        )

        "BOOKING-COMMAND-56" -> BookingResult.BookingDispatchError(throwable)
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-72",
        -> BookingResult.TravelRulesError(throwable)

        "PICKUP_TIME_UPDATE_TOO_SOON" -> BookingResult.PickupTimeUpdateTooSoonError(throwable)
        "PICKUP_TIME_UPDATE_TOO_FAR_INTO_THE_FUTURE" -> BookingResult.PickupTimeUpdateTooFarIntoTheFutureError(
            throwable,
        )

        "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED" -> BookingResult.DuplicateBookingNotAcknowledgedError(
            throwable,
        )

        "PAYMENT_METHOD_NOT_ALLOWED" ->  BookingResult.PaymentMethodNotAllowedError(throwable)
        else -> {
            // Any unmatched or missing code falls back to a generic Error holding a new AppError
            // with a fixed message. The incoming error and its code are not passed on, so callers
            // cannot tell unmatched codes apart.
            BookingResult.Error(AppError("Error requesting booking creation."))
        }
    }


    /**
     * Returns null for a null location, and also for one that has neither a full
     * latitude/longitude pair nor non-empty address text. Coordinates are built only when both
     * parts are present, so a location with latitude 51.5 and no longitude counts as having no
     * coordinates. When the location is kept, description takes the raw address field, which can
     * still be empty if the coordinates alone made the location valid.
     */
    fun toDomainAddress(location: BookingLocation?): DomainAddress? {
        return location?.let {
            var coordinates: DomainCoordinates? = null
            // coordinates is a var because it is assigned from inside the lambda passed to
            // letIfBothNonNull.
            letIfBothNonNull(it.latitude, it.longitude) { lat, lng ->
                coordinates = DomainCoordinates(lat, lng)
            }
            // An empty string is treated the same as null here, so empty text alone cannot make
            // the location valid.
            val address = it.address.takeIf { el -> !el.isNullOrEmpty() }

            if (coordinates != null || address != null){
                DomainAddress(
                    description = it.address,
                    coordinates = coordinates,
                    types = it.locationTypes,
                    dispatchAddressId = it.dispatchAddressId
                )
            } else null
        }
    }

    fun toBookingLocation(
        address: DomainAddress?,
        isOriginPickup: Boolean
    ): BookingLocation? {
        return address?.let {
            BookingLocation(
                address = it.description,
                latitude = it.coordinates?.latitude,
                longitude = it.coordinates?.longitude,
                locationTypes = it.types,
                isPickupLocation = isOriginPickup,
                dispatchAddressId = it.dispatchAddressId
            )
        }
    }

    // Maps the rating given to the booking itself, if it has a rate.
    fun toDomainRating(
        ratings: List<BookingRating>?
    ): DomainRating? {
        // Only the first rating whose entity type is booking is used, and ratings for other entity
        // types are ignored. A list without a booking rating, or whose booking rating has no rate,
        // gives null, and a null list reaches the final return null. The rate goes through
        // toFloat, so a rate of 4 becomes 4.0f.
        ratings?.let {
            val rating = it.find { i -> i.entityType == BookingEntityType.booking }
            return if (rating?.rate == null) {
                null
            } else {
                DomainRating(
                    comment = rating.comment,
                    rating = rating.rate.toFloat()
                )
            }
        }
        return null
    }

    fun toBookingRequestPayment(
        payment: PaymentMethod?,
        confirmationToken: String?
    ): BookingRequestPayment? {
        // Chooses the request's payment type from the runtime subtype of the domain payment. Cash
        // sends only the type. Google Pay and cards also send the method id, with
        // confirmationToken as clientSecret. The business dispatch invoice sends an id but no
        // secret. Any other subtype, ApplePayMethod included, maps to null, as does a null
        // payment, which leaves the request without payment data.
        return payment?.let { p ->
            when (p) {
                is CashPaymentMethod -> BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.cash
                )

                is GooglePayMethod -> BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.googlePay,
                    id = p.id,
                    clientSecret = confirmationToken
                )

                is DomainCard -> {
                    // Cards whose owner type is BUSINESS are sent as businessCard; every other
                    // owner type value is sent as personalCard.
                    if(p.cardOwnerType == CardOwnerType.BUSINESS) {
                        BookingRequestPayment(
                            paymentMethodType = PaymentMethodTypeV2.businessCard,
                            id = p.id,
                            clientSecret = confirmationToken
                        )
                    } else {
                        BookingRequestPayment(
                            paymentMethodType = PaymentMethodTypeV2.personalCard,
                            id = p.id,
                            clientSecret = confirmationToken
                        )
                    }
                }

                is BusinessDispatchInvoicePaymentMethod -> BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.businessDispatchInvoice,
                    id = p.id
                )

                else -> null
            }
        }
    }

    /**
     * Maps each address to a booking location, skipping those that map to null.
     */
    fun toBookingLocations(domainAddresses: List<DomainAddress>?): ArrayList<BookingLocation>? {
        // Every via point is sent with isPickupLocation false; only the origin in
        // toCreateBookingRequest gets a caller-chosen flag. The list elements are non-null and
        // toBookingLocation returns null only for a null address, so mapNotNull drops nothing
        // here. A null list returns null rather than an empty list.
        return domainAddresses?.let {
            ArrayList(
                it.mapNotNull { a ->
                    toBookingLocation(
                        address = a,
                        isOriginPickup = false
                    )
                }
            )
        }
    }

    /**
     * Maps each booking location to a domain address, skipping locations
     * that have neither coordinates nor an address.
     */
    fun toDomainAddresses(bookingLocations: List<BookingLocation>?): ArrayList<DomainAddress>? {
        // A null input returns null, but a list whose entries are all dropped returns an empty
        // ArrayList, so callers can tell a missing waypoints field from waypoints that were all
        // invalid.
        return bookingLocations?.let {
            ArrayList(it.mapNotNull { l -> toDomainAddress(l) })
        }
    }

    /**
     * Collapses the network status values onto the smaller domain set. For example, NEW, ASSIGN
     * and BOOKED all become ASSIGNING_DRIVER, and the cancel and complete variants merge into
     * CANCELLED and COMPLETED. A null status, or any value not listed, falls to UNKNOWN.
     */
    fun toBookingState(
        status: BookingStatus?,
        pickupDriverExists: Boolean
    ): BookingStatus2 = when (status) {
        BookingStatus.NEW -> BookingStatus2.ASSIGNING_DRIVER
        BookingStatus.ASSIGN -> BookingStatus2.ASSIGNING_DRIVER
        BookingStatus.BOOKED -> BookingStatus2.ASSIGNING_DRIVER
        BookingStatus.FOLLOWON -> BookingStatus2.FOLLOWON
        BookingStatus.ENROUTE -> if (pickupDriverExists) BookingStatus2.PICKING_UP else BookingStatus2.ASSIGNING_DRIVER
        BookingStatus.ARRIVED -> BookingStatus2.ARRIVED_AT_PICKUP
        // MADECONTACT and DROPPINGOFF both end up as DROPPING_OFF.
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
        // A dispatch cancellation is reported as DRIVER_NOT_FOUND, while the customer and driver
        // cancellations map to CANCELLED.
        BookingStatus.DISPATCH_CANCELLED -> BookingStatus2.DRIVER_NOT_FOUND
        BookingStatus.PAUSED -> BookingStatus2.PAUSED
        else -> BookingStatus2.UNKNOWN
    }

    /**
     * Maps the given (network) BookingDriver and its vehicle into the corresponding domain driver
     */
    fun toDomainDriver(driver: BookingDriver?, vehicle: BookingVehicle?): DomainDriver? {
        return driver?.let {
            DomainDriver(
                id = driver.ref,
                name = driver.name,
                firstName = driver.givenName,
                lastName = driver.familyName,
                license = driver.licence,
                pictureUrl = driver.pictureUrl,
                currentPosition = driver.currentPosition?.let { l -> toDomainAddress(l) },
                iconUrl = vehicle?.mapIconUrl,
                phoneNumber = driver.phoneNumber
            )
        }
    }


    /**
     * Rebuilds the domain payment method from the network payment's type field. Cash and business
     * account types always produce a method. A null payment, an unlisted type, or a card or wallet
     * type without a usable id gives null.
     */
    fun toDomainPayment(payment: BookingPayment?): PaymentMethod? {
        return payment?.let {
            when (it.type) {
                BookingPaymentType.cash -> CashPaymentMethod()
                BookingPaymentType.businessAccount -> {
                    val paymentMethod = payment.paymentMethod
                    val businessAccountId = payment.businessAccountId

                    // Id priority for business accounts is the nested payment method's id, then
                    // the business account id, then the literal DEFAULT with no account. For
                    // example, with no nested method and businessAccountId "ba1", both id and
                    // businessAccountId become "ba1".
                    when {
                        paymentMethod?.id != null -> BusinessDispatchInvoicePaymentMethod(
                            id = paymentMethod.id,
                            businessAccountId = businessAccountId,
                        )

                        businessAccountId != null -> BusinessDispatchInvoicePaymentMethod(
                            id = businessAccountId,
                            businessAccountId = businessAccountId
                        )

                        else -> BusinessDispatchInvoicePaymentMethod(
                            id = "DEFAULT",
                            businessAccountId = null,
                        )
                    }
                }

                BookingPaymentType.creditCard -> {
                    val paymentMethod = payment.paymentMethod
                    // The id falls back to paymentMethodId when the nested method has none. If the
                    // nested method is missing entirely, the card is still built, but its expiry,
                    // brand and last four digits are read from a null object. cardLast4Digits
                    // takes the number field as given.
                    val id = payment.paymentMethod?.id ?: payment.paymentMethodId

                    if (id != null) {
                        val expMonth = paymentMethod?.expiration?.month
                        val expYear = paymentMethod?.expiration?.year
                        val last4 = paymentMethod?.number
                        // toCardBrand is called without a safe call on a possibly null brand, so
                        // it has to be an extension on a nullable receiver.
                        val brand = paymentMethod?.brand.toCardBrand()

                        DomainCard(
                            id = id,
                            cardExpMonth = expMonth,
                            cardExpYear = expYear,
                            cardBrand = brand,
                            cardLast4Digits = last4
                        )
                    } else {
                        null
                    }
                }

                // Apple Pay reads only the nested payment method's id and, unlike the card and
                // Google Pay branches, does not fall back to paymentMethodId.
                BookingPaymentType.applePay -> {
                    payment.paymentMethod?.let { paymentMethod ->
                        paymentMethod.id?.let { id -> ApplePayMethod(id = id) }
                    }
                }

                BookingPaymentType.googlePay -> {
                    val id = payment.paymentMethod?.id ?: payment.paymentMethodId

                    id?.let { GooglePayMethod(id = it) }
                }

                else -> null
            }
        }
    }

    /**
     * Converts the given (network) BookingVehicle into the corresponding domain object
     */
    fun toDomainVehicle(vehicle: BookingVehicle?): DomainVehicle? {
        return vehicle?.let {
            DomainVehicle(
                id = vehicle.id,
                make = vehicle.make,
                model = vehicle.model,
                year = vehicle.year,
                colour = vehicle.colour,
                plate = vehicle.plate,
                licenceRegistration = vehicle.licenceRegistration,
                reference = vehicle.reference
            )
        }
    }

    /**
     * Only the short and long waiting types map to a value; a null waiting type, or any other
     * value, gives null.
     */
    fun toDomainWaitingType(waitingType: BookingWaitingType?): TipLoadResult? =
        when (waitingType) {
            BookingWaitingType.short_ -> TipLoadResult.ASSIGNING_DRIVER_SHORT_WAIT
            BookingWaitingType.long_ -> TipLoadResult.WAITING_CONFIRMATION_LONG_WAIT
            else -> null
        }

    fun toDomainFlightInfo(flightInfo: BookingFlightInfo?): DomainFlightInfo? =
        flightInfo?.let { FlightInfo ->
            val arrivalTime = BookingLogHelper.parseDate(FlightInfo.arrivalTimeLocal, null)
                ?.toZonedDateTime(null)

            DomainFlightInfo(
                number = FlightInfo.number,
                airline = FlightInfo.airline,
                arrivalTime = arrivalTime,
                terminal = FlightInfo.terminal
            )
        }

    /**
     * Builds the full domain booking from a fetched network booking by calling each field mapper
     * once and passing the results into Booking2. amount and domainFields have no network source
     * here and are set to null.
     */
    fun toDomainBooking(
        booking: Booking,
    ): Booking2 {
        val latestVersion = booking.etag?.toIntOrNull() // we want null if etag is invalid.
        val publicId = booking.id
        val internalId = booking.dispatchId
        val offer = OfferMapper.toDomainOffer(booking.offer)
        // createdAt is parsed and converted with the booking's own timezone, while pickupTime on
        // the next line passes null for both steps.
        val createdAt = BookingLogHelper.parseDate(booking.createdAt, booking.timezone)?.toZonedDateTime(booking.timezone)
        val pickupTime = BookingLogHelper.parseDate(booking.pickupTime, null)?.toZonedDateTime(null)
        // Whether a driver is present decides if ENROUTE becomes PICKING_UP; see toBookingState.
        val state = toBookingState(booking.status, booking.driver != null)
        val pickupLocation = toDomainAddress(booking.origin)
        val dropOffLocation = toDomainAddress(booking.destination)
        val waypoints: List<DomainAddress>? = toDomainAddresses(booking.waypoints)
        // The vehicle is passed to the driver mapper only for its icon URL, and it is mapped in
        // full on the next line.
        val driver = toDomainDriver(booking.driver, booking.vehicle)
        val vehicle = toDomainVehicle(booking.vehicle)
        // Both ETAs become whole minutes through toInt. A missing estimate leaves the ETA null
        // rather than zero.
        val pickupEta = booking.estimatedTimeArrival?.let { DomainEta(etaMinutes = it.toInt()) }
        val dropOffEta = booking.destinationEtaMinutes?.let { DomainEta(etaMinutes = it.toInt()) }
        val passengerNotes = booking.notes
        val tip = MonetaryAmountMapper.toDomainMonetaryAmount(booking.tip)?.let { DomainTip(it) }
        val paymentMethod = toDomainPayment(booking.payment)
        val passengerWaitingTimeType = toDomainWaitingType(booking.waitingTime?.type)
        val passengerWaitingTimeValue = booking.waitingTime?.value
        val bookingProperties = booking.bookingProperties
        val flightInfo = toDomainFlightInfo(bookingProperties?.flightInfo)
        val pricing = toDomainPricing(booking.pricing)
        val publicPassengerElnoViaUrl = booking.publicElnoViaConfig?.url
        // Only ASAP and PREBOOKING are recognised. Any other schedule type, like a null one,
        // leaves scheduleType null.
        val scheduleType = booking.scheduleType?.let {
            when(it) {
                BookingScheduleType.ASAP -> DomainScheduleType.ASAP
                BookingScheduleType.PREBOOKING -> DomainScheduleType.PREBOOKING
                else -> null
            }
        }

        // The same client payment secret is stored below in both paymentMethodPriceToBeConfirmed
        // and clientPaymentSecret.
        val paymentClientSecret = booking.payment?.clientPaymentSecret

        val bookingPaymentMethodType = PaymentMethodTypeMapper.toPaymentType(booking.payment?.paymentMethodType)

        val currentActiveBooking = booking.currentActiveBooking?.let {
            // Use 0.0 as defaults to respect non-null coordinate props
            val coordinates = DomainCoordinates(
                latitude = it.latitude ?: 0.0,
                longitude = it.longitude ?: 0.0
            )
            // The active booking's destination keeps only coordinates and address text; the other
            // DomainAddress fields keep their defaults.
            val currentActiveBookingDestination = DomainAddress(
                coordinates = coordinates,
                description = it.destinationAddress,
            )

            DomainCurrentActiveBooking(currentActiveBookingDestination)

        }

        val googlePayTripData = booking.googleFleetEngine?.let { tripData -> DomainGoogleFeetEngine(tripId = tripData.tripId) }

        // Screen codes other than BOOKING_CONFIRMED and DISPATCH_CANCELLED give a null
        // domainScreenCode, while title, subtitles and allowPreBooking are still copied.
        val waitingPageTrackerStatusConfig = booking.passengerAppWaitingScreenConfig?.let {
            DomainPassengerAppWaitingScreenConfig(
                title = it.title,
                subtitles = it.subtitles,
                domainScreenCode = when(it.screenCode) {
                    ScreenCode.BOOKING_CONFIRMED -> ScreenCode2.BOOKING_CONFIRMED
                    ScreenCode.DISPATCH_CANCELLED -> ScreenCode2.DISPATCH_CANCELLED
                    else -> null
                },
                allowPreBooking = it.allowPreBooking
            )

        }

        val coupon = booking.coupons?.firstOrNull().toDomainCoupon()

        return Booking2(
            latestVersion = latestVersion,
            id = publicId,
            internalId = internalId,
            offer = offer,
            createdAt = createdAt,
            pickupTime = pickupTime,
            status = state,
            pickupAddress = pickupLocation,
            destinationAddress = dropOffLocation,
            viaAddresses = waypoints,
            driver = driver,
            vehicle = vehicle,
            pickupEta = pickupEta,
            dropOffEta = dropOffEta,
            paymentMethod = paymentMethod,
            paymentMethodType = bookingPaymentMethodType,
            amount = null,
            tip = tip,
            passengerNotes = passengerNotes,
            passengerWaitingTimeType = passengerWaitingTimeType,
            passengerWaitingTimeValue = passengerWaitingTimeValue,
            coupon = coupon,
            scheduleType = scheduleType,
            flightInfo = flightInfo,
            pricing = pricing,
            publicPassengerElnoViaUrl = publicPassengerElnoViaUrl,
            domainFields = null,
            paymentMethodPriceToBeConfirmed = paymentClientSecret,
            // the card's payment intent, which a prebooking's edit authorizes again
            clientPaymentSecret = paymentClientSecret,
            currentActiveBooking = currentActiveBooking,
            googlePayTripData = googlePayTripData,
            waitingPageTrackerStatusConfig = waitingPageTrackerStatusConfig
        )
    }

    fun toDomainBookingFromConfirm(
        createBookingResponse: ConfirmBookingResponse,
    ): Booking2 {

        val latestVersion = createBookingResponse.etag?.toIntOrNull() // we want null if etag is invalid.
        val publicId = createBookingResponse.id
        // The null locals here are typed as Nothing?, which Kotlin accepts for any nullable
        // Booking2 parameter.
        val internalId = null
        val offer = OfferMapper.toDomainOffer(createBookingResponse.offer)
        val createdAt = null
        val pickupTime = BookingLogHelper.parseDate(createBookingResponse.pickupTime, null)?.toZonedDateTime(null)
        // A response with a pickup time is treated as an upcoming booking. Without one, the status
        // is derived as for a new booking with no driver, which toBookingState turns into
        // ASSIGNING_DRIVER.
        val state = if(createBookingResponse.pickupTime != null) BookingStatus2.UPCOMING_BOOKING else toBookingState(BookingStatus.NEW, false)
        val pickupLocation = toDomainAddress(createBookingResponse.origin)
        val dropOffLocation = toDomainAddress(createBookingResponse.destination)
        val waypoints = toDomainAddresses(createBookingResponse.waypoints)
        val driver = null
        val vehicle = null
        val pickupEta = null
        val dropOffEta = null
        val passengerNotes = createBookingResponse.notes
        val tip = null
        val paymentMethod = toDomainPayment(createBookingResponse.payment)
        val bookingPaymentMethodType =  PaymentMethodTypeMapper.toPaymentType(createBookingResponse.payment?.paymentMethodType)
        val passengerWaitingTimeType = toDomainWaitingType(createBookingResponse.waitingTime?.type)
        val passengerWaitingTimeValue = createBookingResponse.waitingTime?.value
        val bookingProperties = createBookingResponse.bookingProperties
        val flightInfo = toDomainFlightInfo(bookingProperties?.flightInfo)
        val coupon = createBookingResponse.coupons?.firstOrNull().toDomainCoupon()
        val publicPassengerElnoViaUrl = null
        val pricing = null
        val googlePayTriData = null

        return Booking2(
            latestVersion = latestVersion,
            id = publicId,
            internalId = internalId,
            offer = offer,
            createdAt = createdAt,
            pickupTime = pickupTime,
            status = state,
            pickupAddress = pickupLocation,
            destinationAddress = dropOffLocation,
            viaAddresses = waypoints,
            driver = driver,
            vehicle = vehicle,
            pickupEta = pickupEta,
            dropOffEta = dropOffEta,
            paymentMethod = paymentMethod,
            paymentMethodType = bookingPaymentMethodType,
            amount = null,
            tip = tip,
            passengerNotes = passengerNotes,
            passengerWaitingTimeType = passengerWaitingTimeType,
            passengerWaitingTimeValue = passengerWaitingTimeValue,
            coupon = coupon,
            scheduleType = null,
            flightInfo = flightInfo,
            pricing = pricing,
            publicPassengerElnoViaUrl = publicPassengerElnoViaUrl,
            domainFields = null,
            paymentMethodPriceToBeConfirmed = null,
            currentActiveBooking = null,
            googlePayTripData = googlePayTriData,
            clientPaymentSecret = createBookingResponse.payment?.clientPaymentSecret,
            waitingPageTrackerStatusConfig = null
        )
    }

    /**
     * Copies price, fees and totals across unchanged and converts only the fleet fee and each
     * discount's amount through MonetaryAmountMapper. Discounts keep their order, and a null
     * discount list stays null. The total tip is the tip's amount, so a missing tip leaves
     * totalTipPrice null.
     */
    fun toDomainPricing(
        networkPricing: BookingPricing?
    ): DomainBookingPricing? {
        return networkPricing?.let {
            DomainBookingPricing(
                price = it.price,
                additionalFees = it.additionalFees,
                noShowFee = it.passengerNoShowFee,
                fleetFee = MonetaryAmountMapper.toDomainMonetaryAmount(it.fleetFee),
                cancellationFees = it.prematureCancellationFee,
                discounts = it.discounts?.map { networkDiscount ->
                    val discountKind: DiscountKind = when (networkDiscount.type) {
                        // Only COUPON is a known discount type. Any other value becomes UNKNOWN,
                        // so the discount is kept rather than dropped.
                        BookingPricingDiscountType.COUPON -> DiscountKind.COUPON
                        else -> DiscountKind.UNKNOWN
                    }

                    // The discount's monetary amount is read from its discountConfiguration.
                    val pricingDiscountAmount: DomainMonetaryAmount? = MonetaryAmountMapper.toDomainMonetaryAmount(networkDiscount.discountConfiguration)

                    DomainPricingDiscount(
                        id = networkDiscount.id,
                        kind = discountKind,
                        name = networkDiscount.displayName,
                        amount = pricingDiscountAmount
                        )
                },
                totalPrice = it.totalPrice,
                totalTipPrice = it.tip?.amount,
                totalDiscount = it.totalDiscount
            )
        }
    }

    /**
     * Builds the create/update request from a domain booking by reversing the inbound mappings.
     * Addresses become locations, the payment becomes a request payment that may carry
     * confirmationToken, and times become Date values. The offer is sent as its id only, the
     * coupon as a list of ids, and flight info wrapped in booking properties.
     * premiumLocationSaveName is always null.
     */
    fun toCreateBookingRequest(
        domainBooking: Booking2,
        confirmationToken: String?
    ): DomainBookingCreateRequest {
        val offerId = domainBooking.offer?.id
        // Only the origin takes its pickup flag from the booking's isOriginPickup. The
        // destination, and the waypoints through toBookingLocations, are always sent as
        // non-pickup.
        val originLocation = toBookingLocation(
            address = domainBooking.pickupAddress,
            isOriginPickup = domainBooking.isOriginPickup
        )
        val destinationLocation = toBookingLocation(
            address = domainBooking.destinationAddress,
            isOriginPickup = false
        )
        val waypoints = toBookingLocations(domainBooking.viaAddresses)
        val pickupTime = domainBooking.pickupTime?.toDate()

        val notes = domainBooking.passengerNotes

        // confirmationToken ends up in the request only for Google Pay and card payments; see
        // toBookingRequestPayment.
        val paymentRequest = toBookingRequestPayment(
            payment = domainBooking.paymentMethod,
            confirmationToken = confirmationToken
        )

        // The inbound mappers always set amount to null, but the outbound request forwards
        // whatever amount the booking holds.
        val amount = MonetaryAmountMapper.toMonetaryAmount(domainBooking.amount)

        // Network class has a map String to String,
        // Domain Fields have their own class with String field name/ String field value.
        // Fields without a value are dropped; an empty field list maps to null.
        val domainFields = domainBooking
            .domainFields
            ?.fields
            ?.takeIf { it.isNotEmpty() }
            ?.filter {
                // A list whose fields all lack values passes takeIf and is then filtered down to
                // an empty map, not null. For example, fields (a, "1") and (b, null) give {a=1},
                // while (b, null) alone gives {}.
                it.value != null
            }?.associate {
                // The !! cannot throw, because the filter above kept only non-null values. If the
                // same id appears twice, associate keeps the later value.
                Pair(it.id, it.value!!)
            }

        // A coupon becomes a one-element list holding its id. No coupon sends null rather than an
        // empty list.
        val coupons = domainBooking.coupon?.let { listOf(it.id) }

        val flightInfo = domainBooking.flightInfo?.let {
            BookingFlightInfo(
                number = it.number,
                airline = it.airline,
                arrivalTime = it.arrivalTime?.toDate(),
                terminal = it.terminal
            )
        }

        // Booking properties are sent only when there is flight info, because flight info is the
        // only property filled here.
        val bookingProperties = flightInfo?.let {
           BookingProperties(flightInfo = it)
        }

        val requiresConfirmation = domainBooking.requiresConfirmation

        // reference comes from the extras value and deliveryReference from the delivery info's
        // order reference; each is null when its source object is absent.
        val referenceValue = domainBooking.extras?.value

        val deliveryReference = domainBooking.deliveryInfo?.orderReference

        val body = CreateUpdateBookingRequestBody(
            offer = offerId,
            origin = originLocation,
            destination = destinationLocation,
            waypoints = waypoints,
            pickupTime = pickupTime,
            notes = notes,
            payment = paymentRequest,
            amount = amount,
            coupons = coupons,
            domainFields = domainFields,
            premiumLocationSaveName = null,
            bookingProperties = bookingProperties,
            requiresConfirmation = requiresConfirmation,
            reference = referenceValue,
            deliveryReference = deliveryReference
        )

        return DomainBookingCreateRequest(body)
    }
}
