/*
 * Gives AddressViewModel a concrete type. It passes every constructor dependency straight through
 * to the base class and adds no members of its own.
 */
package app.addresssearch

import android.app.Application
import address.search.LocalizedAddressSearch
import app.actions.DismissAddressAndOfferRef
import app.actions.FavouriteActionsAltFunction
import app.actions.GoToCreateFavouriteFunction
import app.actions.OfferScreenFromAddressRef
import app.analytics2.TrackEventUseCaseImpl
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import domain.configuration.ConfigurationRepository
import app.address2.AddressAutoCompleteRepository

/**
 * The arguments reach the base constructor by position, so this list must keep the order that
 * constructor declares. The parameter named appStateProvider is an AddressAutoCompleteRepository
 * and fills the second slot. Adding or reordering a dependency means changing both lists together.
 */
class DefaultAddressViewModel(
    application: Application,
    appStateProvider: AddressAutoCompleteRepository,
    localizedAddressSearch: LocalizedAddressSearch,
    currentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    delegatingLoader: DelegatingLoader,
    trackAnalyticsEventUseCaseImpl: TrackEventUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    offerActionsRef: OfferScreenFromAddressRef,
    dismissRef: DismissAddressAndOfferRef,
    goToFavoriteActionsFunction: GoToCreateFavouriteFunction,
    searchViaFavoritesUseCase: FavouriteActionsAltFunction,
) : AddressViewModel(
    application,
    appStateProvider,
    localizedAddressSearch,
    currentInMemoryBookingUseCase,
    delegatingLoader,
    trackAnalyticsEventUseCaseImpl,
    configurationRepository,
    offerActionsRef,
    dismissRef,
    goToFavoriteActionsFunction,
    searchViaFavoritesUseCase,
) {

}
