/*
 * Fetches STANDARD fleets for the in-memory current booking and, on success, saves them in the
 * LanlaRex store before returning a result. fetchFleets reads the booking from memory. A missing
 * booking is an immediate error, while placed and unplaced bookings both go to
 * computeResultFromBooking. That method checks both coordinates, works out an optional business
 * account id, calls fetchQuote and maps the Outcome with mapToFleetResult. Only the SuccessOutcome
 * branch writes to the store, so a failed fetch leaves earlier fleets in place.
 */
package fleet2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.offer.network.OfferNetworkDataSource
import app.quote.QuoteDataSource
import app.result.UseCaseResult
import booking2.BookingLookupResult
import domain.Booking2
import domain.FleetType
import lanlarex.LanlaRex
import paymentmethods.PaymentMethodUtils
import result.Outcome
import java.util.Locale

class FetchStandardFleetsUseCase(
    currentInMemoryBookingUseCaseImpl: FetchCurrentInMemoryBookingUseCaseImpl,
    lanlaRex: LanlaRex,
    quoteDataSourceImpl: OfferNetworkDataSource,
) : FetchFleetsUseCase {

    private val lanlaRex: CurrentBookingUseCase = currentInMemoryBookingUseCaseImpl
    private val fleetStore: LanlaRex = lanlaRex
    private val fleetApi: QuoteDataSource = quoteDataSourceImpl

    override suspend fun fetchFleets(): UseCaseResult {
        // Here NoBooking gives its own error message. The delivery variant instead passes null on
        // and fails on the coordinate check.
        return when (val booking = lanlaRex.getCurrentBookingFromMemory()) {
            is BookingLookupResult.NotPlacedBooking -> computeResultFromBooking(booking.domainBooking)
            is BookingLookupResult.PlacedBooking -> computeResultFromBooking(booking.domainBooking)
            is BookingLookupResult.NoBooking -> UseCaseResult.Error(
                AppError(message = "Failed to get current booking")
            )
        }
    }

    private suspend fun computeResultFromBooking(booking: Booking2): UseCaseResult {
        val language = Locale.getDefault().language

        val pickupCoordinates = booking.pickupAddress?.coordinates
        val destinationCoordinates = booking.destinationAddress?.coordinates

        // If either address or its coordinates are null, no quote is requested and nothing is
        // stored.
        return if (pickupCoordinates != null && destinationCoordinates != null) {
            val pickupDispatchAddressId = booking.pickupAddress?.dispatchAddressId
            val destinationDispatchAddressId = booking.destinationAddress?.dispatchAddressId

            val paymentMethod = booking.paymentMethod
            // As in the delivery lookup, a business id is sent only for a business-account payment
            // method. This one uses getBusinessAccountId rather than getBusinessAccountId2.
            val businessAccountId: String? = if (paymentMethod != null) {
                if (PaymentMethodUtils.isBusinessAccount(paymentMethod)) {
                    PaymentMethodUtils.getBusinessAccountId(paymentMethod)
                } else {
                    null
                }
            } else {
                null
            }

            val result = fleetApi.fetchQuote(
                fleetType = FleetType.STANDARD,
                pickUpCoordinates = pickupCoordinates,
                destinationCoordinates = destinationCoordinates,
                businessId = businessAccountId,
                pickUpDispatchAddressId = pickupDispatchAddressId,
                destinationDispatchAddressId = destinationDispatchAddressId,
                locale = language,
            )
            // The fleets are stored before mapping, so the store already holds them when the
            // caller receives Success.
            if (result is Outcome.SuccessOutcome) {
                fleetStore.setDomainFleets(result.data)
            }
            mapToFleetResult(result)
        } else {
            UseCaseResult.Error(
                AppError(message = "Pickup and Destination must both be set")
            )
        }
    }
}
