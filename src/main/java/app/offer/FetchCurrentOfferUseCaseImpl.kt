package app.offer

import app.booking3.CurrentBookingUseCase as CurrentInMemoryBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult
import domain.DomainOffer
import lanlarex.LanlaRex
import result.Outcome

/**
 *
 * Establishes the intended offer/vehicle we are attempting to book to the user.
 *
 */
class FetchCurrentOfferUseCaseImpl(
    offerRepository: CurrentInMemoryBookingUseCaseImpl,
    private val lanlaRex: LanlaRex,
) : CurrentOfferFetcher {
    private val offerRepository: CurrentInMemoryBookingUseCase = offerRepository

    override suspend fun fetchOffer(offerName: String): Outcome<DomainOffer> {
        val bookingResult = offerRepository.fetchCurrentBooking()

        return when (bookingResult) {
            is BookingLookupResult.NotPlacedBooking -> {
                determineCurrentOffer(bookingResult.domainBooking.offer, offerName)
            }
            is BookingLookupResult.PlacedBooking -> {
                determineCurrentOffer(bookingResult.domainBooking.offer, offerName)
            }
            else ->
                Outcome.ErrorOutcome(AppError("Unable to fetch current booking offer"))
        }
    }

    /**
     * Returns the booking's offer if there is one.
     *
     * Otherwise looks in the first fleet for an offer whose id matches [offerName],
     * falling back to that fleet's first offer.
     */
    suspend fun determineCurrentOffer(bookingOffer: DomainOffer?, offerName: String): Outcome<DomainOffer> {
        if (bookingOffer != null) bookingOffer
            .let {
                return Outcome.SuccessOutcome(it)
            }

        // We can try fetch based on the provided offer ID
        val fleetsOutcome = lanlaRex.getDomainFleets()
        if (fleetsOutcome is Outcome.SuccessOutcome) {
            fleetsOutcome.data.fleets
                .let {
                    it.firstOrNull()?.offers?.firstOrNull() { off -> off.id == offerName }
                        // otherwise, just pick the first offer offered
                        ?: it.firstOrNull()?.offers?.firstOrNull()
                }.let {
                    if (it != null) {
                        return Outcome.SuccessOutcome(it)
                    } else {
                        return Outcome.ErrorOutcome(
                            AppError("Error fetching current fleets - Unable to determine an offer to select by default")
                        )
                    }
                }
        } else {
            return Outcome.ErrorOutcome(AppError("Unable to fetch fleets to base offers on"))
        }
    }
}
