/*
 * Asks the quote data source for DELIVERY fleets, using the pickup, destination and payment
 * details of the current booking. fetchFleets gets the booking from the injected booking use case
 * and hands it, or null when there is none, to fetchFleetInfo. That method needs both coordinates
 * and returns an error without any network call if either is missing. The quote Outcome is turned
 * into a UseCaseResult by the shared mapToFleetResult. Unlike the standard variant, nothing is
 * stored after the fetch.
 */
package fleet2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.quote.QuoteDataSource
import app.result.UseCaseResult
import booking2.BookingLookupResult
import domain.Booking2
import domain.FleetType
import app.offer.network.OfferNetworkDataSource as QuoteDataSourceImpl
import paymentmethods.PaymentMethodUtils
import paymentmethods.getBusinessAccountId2
import java.util.Locale

class FetchDeliveryFleetsUseCase(
    currentInMemoryBookingUseCaseImpl: CurrentInMemoryBookingUseCaseImpl,
    quoteDataSourceImpl: QuoteDataSourceImpl,
) : FetchFleetsUseCase {

    private val lanlaRex: CurrentBookingUseCase = currentInMemoryBookingUseCaseImpl
    private val fleetApi: QuoteDataSource = quoteDataSourceImpl

    override suspend fun fetchFleets(): UseCaseResult {
        // NoBooking passes null, and the missing coordinates then produce the "Pickup and
        // Destination must both be set" error.
        return when (val booking = lanlaRex.fetchCurrentBooking()) {
            is BookingLookupResult.NoBooking -> fetchFleetInfo(null)
            is BookingLookupResult.PlacedBooking -> fetchFleetInfo(booking.domainBooking)
            is BookingLookupResult.NotPlacedBooking -> fetchFleetInfo(booking.domainBooking)
        }
    }

    private suspend fun fetchFleetInfo(booking: Booking2?): UseCaseResult {
        val pickupCoordinates = booking?.pickupAddress?.coordinates
        val destinationCoordinates = booking?.destinationAddress?.coordinates

        // Both coordinates must be present. A booking with a pickup but no destination takes the
        // error branch.
        return if (pickupCoordinates != null && destinationCoordinates != null) {
            // Only the language code of the device's default locale is sent, for example "en" for
            // en_GB.
            val language = Locale.getDefault().language
            val pickupDispatchAddressId = booking?.pickupAddress?.dispatchAddressId
            val destinationDispatchAddressId = booking?.destinationAddress?.dispatchAddressId

            val paymentMethod = booking?.paymentMethod

            // A business id is sent only when a payment method exists and is a business account.
            // Personal methods and missing methods both send null.
            val businessAccountId: String? = if (paymentMethod != null) {
                if (PaymentMethodUtils.isBusinessAccount(paymentMethod)) {
                    PaymentMethodUtils.getBusinessAccountId2(paymentMethod)
                } else {
                    null
                }
            } else {
                null
            }

            val result = fleetApi.fetchQuote(
                fleetType = FleetType.DELIVERY,
                pickUpCoordinates = pickupCoordinates,
                destinationCoordinates = destinationCoordinates,
                businessId = businessAccountId,
                pickUpDispatchAddressId = pickupDispatchAddressId,
                destinationDispatchAddressId = destinationDispatchAddressId,
                locale = language,
            )
            mapToFleetResult(result)
        } else {
            UseCaseResult.Error(
                AppError(message = "Pickup and Destination must both be set")
            )
        }
    }
}
