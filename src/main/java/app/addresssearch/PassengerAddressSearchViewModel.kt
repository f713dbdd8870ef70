/*
 * Supplies the passenger version of the address search view model by passing every collaborator
 * unchanged to AddressViewModel, and adds no state or behaviour of its own. The collaborators
 * cover address autocomplete and localized search, the in-memory booking, loading, event tracking
 * and configuration. There are also four action references: one for the offer screen, one for
 * dismissal from the offer, and two for creating or acting on favourites before booking.
 */
package app.addresssearch

import android.app.Application
import app.actions.DismissAddressFromOfferRef
import app.actions.OfferScreenFromAddressRef
import app.actions.PrebookingCreateFavouriteRef
import app.actions.PrebookingFavouriteActionsRef
import app.analytics2.TrackEventUseCaseImpl
import domain.configuration.ConfigurationRepository
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import app.address2.AddressAutoCompleteRepository
import address.search.LocalizedAddressSearch

class PassengerAddressSearchViewModel(
    application: Application,
    addressRepository: AddressAutoCompleteRepository,
    localizedAddressSearch: LocalizedAddressSearch,
    currentInMemoryBooking: FetchCurrentInMemoryBookingUseCaseImpl,
    delegatingLoader: DelegatingLoader,
    trackEvent: TrackEventUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    goToOfferScreen: OfferScreenFromAddressRef,
    dismissAddressFromOffer: DismissAddressFromOfferRef,
    prebookingCreateFavourite: PrebookingCreateFavouriteRef,
    prebookingFavouriteActions: PrebookingFavouriteActionsRef,
) : AddressViewModel(
    application,
    addressRepository,
    localizedAddressSearch,
    currentInMemoryBooking,
    delegatingLoader,
    trackEvent,
    configurationRepository,
    goToOfferScreen,
    dismissAddressFromOffer,
    prebookingCreateFavourite,
    prebookingFavouriteActions,
)
