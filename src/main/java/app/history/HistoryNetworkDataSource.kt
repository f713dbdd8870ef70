/*
 * Turns the booking API's responses into domain bookings for the booking repository. Each method
 * runs its request through the requester's safeApiCall and then converts the resulting
 * NetworkResult. A success with a body becomes a mapped Booking2 or list of bookings. A
 * NetworkError is converted into an AppError, and a null body or any other result becomes a
 * fixed-message error. fetchBooking maps one detailed booking, including payment,
 * pre-authorisation, tip, driver and vehicle, while searchBookings maps a page of history and
 * works out from the response's link header whether more pages follow.
 */
package app.history

import app.bookings.BookingsResult
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import app.util2.ApiHolder
import app.util2.NetworkResult
import app.util2.toZonedDateTime
import domain.Booking2
import domain.DomainDriver
import domain.DomainScheduleType
import domain.DomainVehicle
import app.error.AppError
import app.mapping.OfferMapper
import mapping.toBookingState
import mapping.toDomainAddress
import mapping.toDomainAddresses
import mapping.toDomainMonetaryAmount
import mapping.toDomainPayment
import mapping.toDomainPricing
import mapping.toDomainRating
import mapping.toDomainVehicle
import mapping.toDomainWaitingType
import app.paging.Page
import payment.PreAuthPayment
import payment.toPaymentMethodType
import bookings.BookingRepository
import result.Outcome
import app.support.BookingLogHelper
import app.support.BookingLogHelper.toAppError
import app.tip4.DomainTip
import util.cleanValue

class HistoryNetworkDataSource(private val requester: ApiHolder<HistoryApi>) : BookingRepository {

    /**
     * Loads one booking's details; include is passed to the API unchanged.
     */
    override suspend fun fetchBooking(id: String, include: String): Outcome<Booking2> {
        return when (val apiResult = requester.safeApiCall { requester.api.getBookingDetails(id, include) }) {
            is NetworkResult.NetworkSuccess -> {
                apiResult.data?.run {
                    // The creation time is converted with the response's timezone, while the
                    // pickup time is converted with a null zone; the status mapping is told
                    // whether a vehicle is assigned.
                    val booking = Booking2(
                        id = id,
                        bookingNo = this.bookingId,
                        internalId = dispatchId,
                        offer = OfferMapper.toDomainOffer(offer),
                        createdAt = BookingLogHelper.toDate(createdAt, null)?.toZonedDateTime(timezone),
                        pickupTime = BookingLogHelper.toDate(pickupTime, null)?.toZonedDateTime(null),
                        status = status.toBookingState(vehicle !== null),
                        pickupAddress = origin.toDomainAddress(),
                        destinationAddress = destination.toDomainAddress(),
                        pricing = pricing.toDomainPricing(),
                        paymentMethod = payment.toDomainPayment(),
                        paymentMethodType = payment?.paymentMethodType?.toPaymentMethodType(),
                        preAuthPaymentInfo = payment?.run {
                            // Pre-authorisation info is built only for a known payment type other
                            // than cash or business account that carries an amount or a
                            // descriptor; for example, a card-type payment with an amount but no
                            // descriptor still yields a PreAuthPayment whose descriptor is null.
                            if (type !== null &&
                                type !== BookingPaymentType.cash &&
                                type !== BookingPaymentType.businessAccount &&
                                (preAuthorizationAmount !== null || bankStatementDescriptor !== null)) {
                                PreAuthPayment(
                                    preAuthAmount = preAuthorizationAmount,
                                    bankStatementDescriptor = bankStatementDescriptor
                                )
                            } else {
                                // A null payment also leads to null here, because the block is
                                // entered through a safe call.
                                null
                            }
                        },
                        tip = pricing?.tip.toDomainMonetaryAmount()?.let { DomainTip(it) },
                        driver = driver?.run { DomainDriver(ref, givenName) },
                        vehicle = vehicle?.run { DomainVehicle(id, make, model, year, colour, plate, licenceRegistration, reference) },
                        rating = ratings.toDomainRating(),
                        viaAddresses = waypoints.toDomainAddresses(),
                        requiresPaymentAuthorization = payment?.requiresPaymentAuthorization,
                        clientPaymentSecret = payment?.clientPaymentSecret
                    )

                    // The elvis operator below catches a null body, so the caller gets an
                    // ErrorOutcome instead of a booking.
                    Outcome.SuccessOutcome(booking)
                } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.NetworkError -> {
                // The server-side error is converted through the toAppError extension imported
                // from BookingLogHelper.
                Outcome.ErrorOutcome(apiResult.error.toAppError())
            }
            else -> {
                // This branch covers any NetworkResult that is neither a success nor an error.
                Outcome.ErrorOutcome(AppError("network error"))
            }
        }
    }

    /**
     * Fetches one page of booking history; null filter arguments are sent as an empty list or
     * empty strings rather than left out.
     */
    override suspend fun searchBookings(
        offset: Int,
        statusGroups: List<String>?,
        limit: Int,
        type: String?,
        time: String?,
        query: String?
    ): BookingsResult {
        return when (val apiResult = requester.safeApiCall {
            requester.api.getHistory(
                page = offset,
                filter = statusGroups.orEmpty(),
                maxPerPage = limit,
                sort = type.orEmpty(),
                completedAtStart = time.orEmpty(),
                lang = query.orEmpty()
            )
        }) {
            is NetworkResult.NetworkSuccess -> {
                apiResult.data?.run {
                    // Items with a null or blank id are dropped, so the result can hold fewer
                    // bookings than the response did.
                    val bookings = filter { it.id.isNullOrBlank().not() }.map { item ->
                        Booking2(
                            id = item.id,
                            bookingNo = item.bookingId,
                            createdAt = BookingLogHelper.toDate(item.createdAt, null)?.toZonedDateTime(item.timezone),
                            pickupTime = BookingLogHelper.toDate(item.pickupTime, null)?.toZonedDateTime(null),
                            status = item.status.toBookingState(item.vehicle !== null),
                            pickupAddress = item.origin.toDomainAddress(),
                            destinationAddress = item.destination.toDomainAddress(),
                            pricing = item.pricing.toDomainPricing(),
                            vehicle = item.vehicle.toDomainVehicle(),
                            passengerWaitingTimeType = item.waitingTime?.type.toDomainWaitingType(),
                            passengerWaitingTimeValue = item.waitingTime?.value,
                            rating = item.ratings.toDomainRating(),
                            viaAddresses = item.waypoints.toDomainAddresses(),
                            scheduleType = when (item.scheduleType) {
                                // Only ASAP and PREBOOKING are mapped; any other schedule type
                                // leaves scheduleType null.
                                BookingScheduleType.ASAP -> DomainScheduleType.ASAP
                                BookingScheduleType.PREBOOKING -> DomainScheduleType.PREBOOKING
                                else -> null
                            },
                            requiresPaymentAuthorization = item.requiresPaymentAuthorization,
                            paymentMethodType = item.payment?.paymentMethodTypeV2.toPaymentMethodType()
                        )
                    }

                    // Reads the paging links from the "link" header; it is the last page when no "next" link is present.
                    val isLastPage = apiResult.headers?.run {
                        // The header value is split into entries on ", " and each entry into parts
                        // on "; ". For example, an entry shaped like "<url>; per_page=20;
                        // rel=next" gives the bracketed part as pageUrl, the text after '=' as
                        // perPage and "next" as rel.
                        this["link"]?.split(", ")?.map { linkHeader ->
                            var pageUrl: String? = null
                            // These variables are declared inside the map block, so each entry
                            // starts with empty values and nothing carries over from the previous
                            // link.
                            var perPage: String? = null
                            var rel: String? = null

                            linkHeader.split("; ").forEach { item ->
                                when {
                                    // The page URL is stored with its angle brackets still in
                                    // place.
                                    item.startsWith('<') && item.endsWith('>') -> pageUrl = item
                                    // getOrNull(1) yields null when a part has no '=' sign, which
                                    // leaves perPage null.
                                    item.startsWith("per_page") -> perPage = item.split('=')
                                        .getOrNull(1).cleanValue()
                                    item.startsWith("rel") -> {
                                        rel = item.split('=')
                                            .getOrNull(1).cleanValue()
                                            ?.let {
                                                // A rel containing "next" (case-insensitive) becomes
                                                // "next", and one containing "last" becomes "last";
                                                // any other value is kept as cleaned.
                                                when {
                                                    it.contains("next", true) -> "next"
                                                    it.contains("last", true) || it.contains("last", true) -> "last"
                                                    else -> it
                                                }
                                            }
                                    }
                                }
                            }
                            // An entry becomes a Page only when all three parts are non-empty;
                            // incomplete entries map to null and are removed by filterNotNull.
                            if (pageUrl.isNullOrEmpty().not() &&
                                perPage.isNullOrEmpty().not() &&
                                rel.isNullOrEmpty().not()) {
                                // The non-null assertions rely on the emptiness checks just above.
                                Page(pageLink = pageUrl!!, perPage = perPage!!, rel = rel!!)
                            } else {
                                null
                            }
                        }.orEmpty().filterNotNull().any { it.rel == "next" }.not()
                    } ?: true
                    // isLastPage is true when no parsed page has rel "next". That includes a
                    // missing "link" header, where orEmpty gives an empty list and any returns
                    // false, and null headers, where the elvis supplies true.
                    BookingsResult.Bookings(bookings, isLastPage)
                } ?: BookingsResult.Error(AppError("network error - unexpected null response body"))

            }
            is NetworkResult.NetworkError -> {
                // Network errors go through the same toAppError conversion as in fetchBooking.
                BookingsResult.Error(apiResult.error.toAppError())
            }
            else -> {
                // Any other result becomes a generic network error.
                BookingsResult.Error(AppError("network error"))
            }
        }
    }
}
