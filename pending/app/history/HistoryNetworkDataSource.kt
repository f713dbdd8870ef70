package app.history

import app.bookings.BookingsResult
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import app.util2.ApiHolder
import app.util2.NetworkResult
import common.toZonedDateTime
import domain.Booking2
import domain.DomainDriver
import domain.DomainScheduleType
import domain.DomainVehicle
import app.error.AppError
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
import support.toAppError
import app.tip4.Tip
import util.cleanValue

class HistoryNetworkDataSource(private val requester: ApiHolder<HistoryApi>) : BookingRepository {

    override suspend fun fetchHistoryDetails(bookingId: String, reference: String): Outcome<Booking2> {
        return when (val apiResult = requester.safeApiCall { requester.api.getBookingDetails(bookingId, reference) }) {
            is NetworkResult.NetworkSuccess -> {
                apiResult.data?.run {
                    val booking = Booking2(
                        bookingNo = this.bookingId,
                        dispatchId = dispatchId,
                        createdAt = BookingLogHelper.toDate(createdAt, null)?.toZonedDateTime(timezone),
                        pickupTime = BookingLogHelper.toDate(pickupTime, null)?.toZonedDateTime(null),
                        status = status.toBookingState(vehicle !== null),
                        origin = origin.toDomainAddress(),
                        destination = destination.toDomainAddress(),
                        pricing = pricing.toDomainPricing(),
                        paymentType = payment.toDomainPayment(),
                        paymentMethodType = payment?.paymentMethodType?.toPaymentMethodType(),
                        preAuthPaymentInfo = payment?.run {
                            if (type !== null &&
                                type !== BookingPaymentType.PAYMENT_A &&
                                type !== BookingPaymentType.PAYMENT_B &&
                                (preAuthorizationAmount !== null || bankStatementDescriptor !== null)) {
                                PreAuthPayment(
                                    preAuthAmount = preAuthorizationAmount,
                                    bankStatementDescriptor = bankStatementDescriptor
                                )
                            } else {
                                null
                            }
                        },
                        tip = pricing?.tip.toDomainMonetaryAmount()?.let { Tip(it) },
                        driver = driver?.run { DomainDriver(ref, firstName) },
                        vehicle = vehicle?.run { DomainVehicle(id, make, model, year, color, plate, registration, ref) },
                        rating = ratings.toDomainRating(),
                        waypointsList = waypoints.toDomainAddresses(),
                        requiresPaymentAuthorization = payment?.requiresPaymentAuthorization,
                        clientPaymentSecret = payment?.clientPaymentSecret
                    )

                    Outcome.SuccessOutcome(booking)
                } ?: Outcome.ErrorOutcome(AppError("network response error - invalid null response body"))
            }
            is NetworkResult.NetworkError -> {
                Outcome.ErrorOutcome(apiResult.error.toAppError())
            }
            else -> {
                Outcome.ErrorOutcome(AppError("network error"))
            }
        }
    }

    override suspend fun fetchHistory(
        page: Int,
        statuses: List<String>,
        limit: Int,
        from: String,
        to: String,
        sortBy: String
    ): BookingsResult {
        return when (val apiResult = requester.safeApiCall {
            requester.api.getHistory(
                page = page,
                statuses = statuses,
                limit = limit,
                from = from,
                to = to,
                sortBy = sortBy
            )
        }) {
            is NetworkResult.NetworkSuccess -> {
                apiResult.data?.run {
                    val bookings = filter { it.id.isNullOrBlank().not() }.map { item ->
                        Booking2(
                            bookingNo = item.bookingId,
                            createdAt = BookingLogHelper.toDate(item.createdAt, null)?.toZonedDateTime(item.timezone),
                            pickupTime = BookingLogHelper.toDate(item.pickupTime, null)?.toZonedDateTime(null),
                            status = item.status.toBookingState(item.vehicle !== null),
                            origin = item.origin.toDomainAddress(),
                            destination = item.destination.toDomainAddress(),
                            pricing = item.pricing.toDomainPricing(),
                            vehicle = item.vehicle.toDomainVehicle(),
                            vehicleWaitingType = item.waitingTime?.type.toDomainWaitingType(),
                            minsWaybackMiles = item.waitingTime?.value,
                            rating = item.ratings.toDomainRating(),
                            waypointsList = item.waypoints.toDomainAddresses(),
                            scheduleType = when (item.scheduleType) {
                                BookingScheduleType.ASAP_TYPE -> DomainScheduleType.ASAP
                                BookingScheduleType.PREBOOKING_TYPE -> DomainScheduleType.PREBOOKING
                                else -> null
                            },
                            requiresPaymentAuthorization = item.requiresPaymentAuthorization,
                            paymentMethodType = item.payment?.paymentMethodTypeV2.toPaymentMethodType()
                        )
                    }

                    // Reads the paging links from the "link" header; it is the last page when no "next" link is present.
                    val isLastPage = apiResult.headers?.run {
                        this["link"]?.split(", ")?.map { linkHeader ->
                            var pageUrl: String? = null
                            var perPage: String? = null
                            var rel: String? = null

                            linkHeader.split("; ").forEach { item ->
                                when {
                                    item.startsWith('<') && item.endsWith('>') -> pageUrl = item
                                    item.startsWith("per_page") -> perPage = item.split(*charArrayOf())
                                        .getOrNull(1).cleanValue()
                                    item.startsWith("") -> {
                                        rel = item.split(*charArrayOf())
                                            .getOrNull(1).cleanValue()
                                            ?.let {
                                                when {
                                                    it.contains("next", true) -> "next"
                                                    it.contains("last", true) || it.contains("last", true) -> "last"
                                                    else -> it
                                                }
                                            }
                                    }
                                }
                            }
                            if (pageUrl.isNullOrEmpty().not() &&
                                perPage.isNullOrEmpty().not() &&
                                rel.isNullOrEmpty().not()) {
                                Page(url = pageUrl!!, perPage = perPage!!, rel = rel!!)
                            } else {
                                null
                            }
                        }.orEmpty().filterNotNull().any { it.rel == "next" }.not()
                    } ?: true
                    BookingsResult.Bookings(bookings, isLastPage)
                } ?: BookingsResult.Error(AppError("network error - unexpected null response body"))

            }
            is NetworkResult.NetworkError -> {
                BookingsResult.Error(apiResult.error.toAppError())
            }
            else -> {
                BookingsResult.Error(AppError("network error"))
            }
        }
    }
}
