package app.addresssearch

import android.app.Application
import address.search.LocalizedAddressSearch
import app.actions.DismissAddressAndOfferRef
import app.actions.FavouriteActionsAltFunction
import app.actions.GoToCreateFavouriteFunction
import app.actions.OfferScreenFromAddressRef
import app.analytics2.TrackEventUseCaseImpl
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import domain.configuration.ConfigurationRepository
import eo.AppStateProvider

class DefaultAddressViewModel(
    application: Application,
    appStateProvider: AppStateProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    currentInMemoryBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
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
