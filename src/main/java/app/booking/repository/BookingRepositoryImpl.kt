/*
 * Adapts several booking data sources, a cache and a current-booking store to the
 * BookingRepository contract, turning network Outcome values into domain Outcome or Result values.
 * Most methods call one source, map or drop the response and log failures before returning them.
 * Confirming an updated booking and updating a tip also read the stored current booking and
 * compare its latestVersion with the etag returned by the server. Each comparison is done by a
 * loop object that runs only when both numbers are known. Success without a payload is reported as
 * Result.Loading throughout.
 */
package app.booking.repository

import app.error.AppError
import app.logging.AppLogger
import app.mapping.toBookingRequestPayment
import app.mapping.BookingMapper
import app.mapping.toDomainBookingFromConfirm
import app.mapping.toMonetaryAmount
import app.support.BookingLogHelper
import app.tip4.UpdateBookingTipRequest
import bookingcache.BookingCache
import booking3.BookingRemoteSource
import booking3.BookingUpdateNetworkDataSource
import booking3.ManageBookingDataSource
import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.TormeTec
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.TipRequest
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import com.belronex.core.data.model.booking.network.toTipRequest
import com.belronex.core.data.model.monetary.MonetaryAmount
import domain.DomainBooking
import domain.DomainBookingCancelRequest
import domain.DomainBookingConfirmRequest
import domain.DomainBookingCreateRequest
import domain.DomainBookingRequestResponse
import domain.DomainBookingUpdateRequest
import domain.LatLng2 as DomainLatLng
import repository.CurrentBookingRepository
import result.Outcome
import result.Result
import tipping.DomainCapturedTip
import tipping.DomainTipCapturedResponse
import tipping.ProcessTipRequest

/**
 * bookingSyncManager is the store of the current booking: the version checks below read it, and
 * refreshBookingIfVersionReached writes to it.
 */
class BookingRepositoryImpl(
    val bookingLocalSource: BookingRemoteSource,
    val bookingRemoteSource: BookingUpdateNetworkDataSource,
    val bookingDataSource: ManageBookingDataSource,
    val bookingCache: BookingCache,
    val bookingSyncManager: CurrentBookingRepository
) : BookingRepository {

    // Fetches the booking and stores it as current once its version has reached the expected one
    internal suspend fun refreshBookingIfVersionReached(
        bookingId: String,
        expectedVersion: Int,
        traceId: String?
    ): Result {
        // Both values are assigned inside the when; definite assignment holds because the error
        // branch returns early.
        val bookingVersion: Int
        val versionReached: Boolean
        when (val result = getBookingStatus(bookingId, traceId)) {
            is Outcome.SuccessOutcome -> {
                // A missing latestVersion becomes -1. For example, with expectedVersion 5, a
                // latestVersion of 5 saves the booking and returns Loading, while null gives -1,
                // which is below 5, so the result is ErrorResult.
                bookingVersion = result.data.latestVersion ?: -1
                versionReached = bookingVersion >= expectedVersion
                if (versionReached) {
                    // The booking is stored as current only once its version has caught up.
                    bookingSyncManager.saveBooking(result.data)
                }
            }
            is Outcome.ErrorOutcome -> return Result.ErrorResult(null)
        }
        // With a null latestVersion and an expectedVersion of -1 or lower, the booking is still
        // saved, but this check returns ErrorResult.
        return if (bookingVersion != -1 && versionReached) Result.Loading else Result.ErrorResult(null)
    }

    override suspend fun getBookings(page: Int?): Outcome<List<DomainBooking>> =
        when (val result: Outcome<List<Booking>> = bookingDataSource.getActiveBookings(page)) {
            is Outcome.SuccessOutcome -> {
            // Bookings whose id is null or blank are dropped before mapping, so ids "a", "" and
            // null yield a single domain booking.
            val apiBookings: List<Booking> = result.data.filter { it.id.isNullOrBlank().not() }
                val domainBookings = apiBookings.map { BookingMapper.toDomainBooking(it) }
                Outcome.SuccessOutcome(domainBookings)
            }
            is Outcome.ErrorOutcome -> {
                // The source error is not passed on; only its text is kept inside a new AppError
                // message.
                Outcome.ErrorOutcome(AppError(message = "Failed to get bookings: : ${result.error}"))
            }
        }

    override suspend fun getBookingDetails(bookingRequest: DomainBookingUpdateRequest): Outcome<DomainBookingRequestResponse> {
        return when (val result =
            bookingRemoteSource.requestUpdateBooking(bookingRequest.bookingId, bookingRequest.requestBody)) {
            is Outcome.SuccessOutcome -> {
                val requestBookingResponse = result.data
                val domainRequestBookingResponse = requestBookingResponse.let { response ->
                    val bookingId = response.bookingId
                    val requiresConfirmation = response.requiresConfirmation
                    // A response missing either the booking id or the confirmation flag maps to
                    // null and becomes a mapping error below; the client secret is copied as is.
                    if (bookingId == null || requiresConfirmation == null) return@let null
                    DomainBookingRequestResponse(
                        bookingId = bookingId,
                        isPaymentConfirmationRequired = requiresConfirmation,
                        paymentAuthorizationSecret = response.authorizationClientSecret
                    )
                }

                domainRequestBookingResponse
                    ?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(
                        AppError(
                            message = "Error mapping request update booking response"
                        )
                    )
            }
            is Outcome.ErrorOutcome -> {
                AppLogger.errorWithException(
                    BookingLogHelper.tag(this),
                    "Error making a booking update request: ${result.error}"
                )
                // The original error Outcome is returned unchanged after logging.
                result
            }

        }
    }

    /**
     * Null ids are sent as empty strings. Success carries no data, and any source error is
     * replaced by a fixed message.
     */
    override suspend fun cancelBooking(bookingId: String?, paymentId: String?): Result =
        when (val result =
            bookingLocalSource.cancelBooking(bookingId.orEmpty(), paymentId.orEmpty())) {
            is Outcome.SuccessOutcome -> Result.Loading
            is Outcome.ErrorOutcome -> Result.ErrorResult(AppError(message = "Unable to abort payment failed"))
        }

    override suspend fun getBookingStatus(
        bookingId: String?,
        traceId: String?
    ): Outcome<DomainBooking> =
        when (val result = bookingCache.getBooking(bookingId.orEmpty(), traceId)) {
            is Outcome.SuccessOutcome -> {
                Outcome.SuccessOutcome(BookingMapper.toDomainBooking(result.data)
                )
            }

            is Outcome.ErrorOutcome -> {
                AppLogger.warnDefault(
                    "${BookingLogHelper.tag(this)}",
                    "Error fetching booking for bookingId=$bookingId: ${result.error}"
                )
                // The error is logged as a warning and passed through with its original AppError.
                Outcome.ErrorOutcome(result.error)
            }
        }

    /**
     * The booking is confirmed through bookingLocalSource.confirmBooking, and the confirm response
     * is mapped straight to a DomainBooking.
     */
    override suspend fun getBookingQuote(bookingRequest: DomainBookingConfirmRequest, traceId: String): Outcome<DomainBooking> =
        when (val result: Outcome<ConfirmBookingResponse> =
            bookingLocalSource.confirmBooking(
                bookingRequest.bookingId,
                traceId
            )) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(result.data.toDomainBookingFromConfirm())
            is Outcome.ErrorOutcome -> {
                AppLogger.errorWithException(
                    "${BookingLogHelper.tag(this)}",
                    "Error confirming booking request for bookingId=${bookingRequest.bookingId}: ${result.error}"
                )
                Outcome.ErrorOutcome(result.error)
            }
        }

    /**
     * Only success or failure is reported; the confirm response body is discarded, and a null
     * traceId is sent as an empty string.
     */
    override suspend fun updateBookingState(bookingRequest: DomainBookingConfirmRequest, traceId: String?): Result =
        when (val result: Outcome<ConfirmBookingResponse> =
            bookingRemoteSource.confirmUpdatedBooking(
                bookingRequest.bookingId,
                traceId.orEmpty()
            )) {
            is Outcome.SuccessOutcome -> Result.Loading
            is Outcome.ErrorOutcome -> Result.ErrorResult(result.error)
        }

    /**
     * Sends a tip payment: the payment method is mapped with providerName, and a missing tip is
     * sent as a default TipRequest().
     */
    override suspend fun getBookingPrice(
        bookingRequest: ProcessTipRequest,
        providerName: String,
        traceId: String?
    ): Outcome<DomainTipCapturedResponse> =
        when (val result: Outcome<TipCapturedResponse> =
            bookingDataSource.processTipPayment(
                bookingRequest.bookingId,
                traceId.orEmpty(),
                BookingTipPaymentBody(
                    paymentMethod = bookingRequest.paymentMethod.toBookingRequestPayment(providerName),
                    tip =  bookingRequest.tip?.toTipRequest() ?: TipRequest()
                )
            )) {
            is Outcome.SuccessOutcome -> {
                Outcome.SuccessOutcome(
                    DomainTipCapturedResponse(
                        capturedTip = result.data.capturedTip?.let { DomainCapturedTip(it.amount, it.currency) })
                )
            }

            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError(message = "Unable to process tip payment"))
        }

    override suspend fun getBookingFare(
        bookingRequest: DomainBookingConfirmRequest,
        traceId: String?
    ): Outcome<DomainBooking> {
        return when (val result = bookingRemoteSource.confirmUpdatedBooking(bookingRequest.bookingId, traceId.orEmpty())) {
            is Outcome.SuccessOutcome -> {
                when (val fieldsResult = bookingSyncManager.getCurrentBooking()) {
                    is Outcome.SuccessOutcome -> {
                        // The etag must parse as a number to act as the target version. For
                        // example, etag "7" with a stored version of 5 runs the loop with 5 and 7,
                        // while etag "abc" gives null and skips it.
                        val pollMax = result.data.etag?.toLongOrNull()
                        val currentVersion = fieldsResult.data.latestVersion

                        // Only run the version loop when both the stored and the confirmed version are known
                        val pollResult = if (currentVersion != null && pollMax != null) {
                            // ConfirmBookingPollLoop receives the confirm result, this repository,
                            // the request and the traceId, and is invoked with the stored version
                            // and the etag version.
                            ConfirmBookingPollLoop(result, this, bookingRequest, traceId)(
                                currentVersion.toInt(),
                                pollMax.toInt()
                            )
                        } else null

                        // When the loop is skipped or returns null, the mapped confirm response is
                        // returned instead.
                        pollResult ?: Outcome.SuccessOutcome(result.data.toDomainBookingFromConfirm())
                    }

                    is Outcome.ErrorOutcome -> {
                        AppLogger.errorWithException(
                            BookingLogHelper.tag(this),
                            "Error confirming update booking request for bookingId=${bookingRequest.bookingId}: ${fieldsResult.error}"
                        )
                        // A failure to read the current booking is returned as an error even
                        // though the confirm call succeeded.
                        Outcome.ErrorOutcome(fieldsResult.error)
                    }
                }
            }

            is Outcome.ErrorOutcome -> {
                AppLogger.errorWithException(
                    BookingLogHelper.tag(this),
                    "Error confirming update booking request for bookingId=${bookingRequest.bookingId}: ${result.error}"
                )
                Outcome.ErrorOutcome(result.error)
            }
        }
    }

    /**
     * Creates a booking through bookingLocalSource.requestBooking, applying the same rule as
     * getBookingDetails: both bookingId and requiresConfirmation must be present.
     */
    override suspend fun getBookingInfo(bookingRequest: DomainBookingCreateRequest): Outcome<DomainBookingRequestResponse> =
        when (val result = bookingLocalSource.requestBooking(bookingRequest.requestBody)) {
            is Outcome.SuccessOutcome -> {
                val requestBookingResponse = result.data
                val domainRequestBookingResponse =
                    requestBookingResponse.let { response ->
                        val bookingId = response.bookingId
                        val requiresConfirmation = response.requiresConfirmation
                        if (bookingId == null || requiresConfirmation == null) return@let null
                        DomainBookingRequestResponse(
                            bookingId = bookingId,
                            isPaymentConfirmationRequired = requiresConfirmation,
                            paymentAuthorizationSecret = response.authorizationClientSecret
                        )
                    }

                domainRequestBookingResponse?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(AppError(message = "Error mapping request booking response"))
            }
            is Outcome.ErrorOutcome -> {
                AppLogger.errorWithException(
                    BookingLogHelper.tag(this),
                    "Error making a booking request: ${result.error}"
                )
                // The source error Outcome is returned unchanged after logging.
                result
            }
        }
    
    override suspend fun updateBookingTip(
        bookingRequest: UpdateBookingTipRequest,
        traceId: String
    ): Result {
        // The tip is mapped first, so an unmappable tip fails without any network call.
        val tipRequest: MonetaryAmount = bookingRequest.tip.toMonetaryAmount()
            ?: return Result.ErrorResult(AppError(message = "Error mapping request tip"))
        
        return when (val result: Outcome<Metadata> =
            bookingDataSource.updateBookingTip(
                bookingRequest.bookingId,
                UpdateBookingTipRequestBody(
                    tip = TipRequest(amount = tipRequest.value, currency = tipRequest.base?.name)
                )
            )) {
            is Outcome.SuccessOutcome -> {
                when (val fieldsResult = bookingSyncManager.getCurrentBooking()) {
                    is Outcome.SuccessOutcome -> {
                        // The etag is taken from the Metadata returned by the tip update and must
                        // parse as a number to act as the target version.
                        val pollMax: Long? = result.data.etag?.toLongOrNull()
                        val currentVersion = fieldsResult.data.latestVersion

                        val pollResult = if (currentVersion != null && pollMax != null) {
                            // UpdateBookingTipLoop receives this repository, the request and the
                            // traceId, and runs only when both versions are known.
                            UpdateBookingTipLoop(this, bookingRequest, traceId)(
                                currentVersion.toInt(),
                                pollMax.toInt()
                            )
                        } else null

                        // When the loop is skipped or returns null, the update counts as accepted.
                        pollResult ?: Result.Loading
                    }
                    
                    is Outcome.ErrorOutcome -> Result.ErrorResult(
                        error = AppError(
                            message = "Unable to get current booking from repository"
                        )
                    )
                }
            }
            
            is Outcome.ErrorOutcome -> Result.ErrorResult(error = AppError(message = "Failed to update booking tip"))
        }
    }

    /**
     * Calls bookingDataSource.cancelBooking with the request's bookingId and returns its Result
     * unchanged, logging a warning on error.
     */
    override suspend fun confirmBooking(bookingRequest: DomainBookingCancelRequest): Result =
        when (val result: Result = bookingDataSource.cancelBooking(bookingRequest.bookingId)) {
            is Result.ErrorResult -> {
                AppLogger.warnDefault(
                    "${BookingLogHelper.tag(this)}",
                    "Error cancelling booking for bookingId=${bookingRequest.bookingId}: ${result.error}"
                )
                result
            }
            is Result.Loading -> result
        }

    override suspend fun verifyEtagForPolling(
        bookingId: String,
        location: DomainLatLng
    ): Result =
    bookingCache.updateTormeTec(bookingId, TormeTec(location.latitude.toString(), location.longitude.toString()))
}
