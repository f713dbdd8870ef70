package app.addresssearch

import android.app.Application
import app.actions.DismissAddressFromOfferRef
import app.actions.GoToOfferScreenFromAddressRef
import app.actions.PrebookingCreateFavouriteRef
import app.actions.PrebookingFavouriteActionsRef
import app.analytics2.TrackEventUseCaseImpl
import domain.configuration.ConfigurationRepository
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import repository.AddressRepository
import address.search.LocalizedAddressSearch

class PassengerAddressSearchViewModel(
    application: Application,
    addressRepository: AddressRepository,
    localizedAddressSearch: LocalizedAddressSearch,
    currentInMemoryBooking: CurrentInMemoryBookingUseCaseImpl,
    delegatingLoader: DelegatingLoader,
    trackEvent: TrackEventUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    goToOfferScreen: GoToOfferScreenFromAddressRef,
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
