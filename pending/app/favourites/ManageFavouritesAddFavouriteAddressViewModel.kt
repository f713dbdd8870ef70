/*
 * Gives the manage-favourites flow its own address-picking view model by passing every constructor
 * argument unchanged to AddFavouriteBaseViewModel; it adds no state or behaviour.
 */
package app.favourites

import android.app.Application
import booking4.DelegatingBookingStateProvider
import resources.ResourceProvider
import address.search.LocalizedAddressSearch
import app.actions.DismissFavouriteAltFunction
import app.actions.ConfirmFavouriteFunction
import app.analytics2.TrackEventUseCaseImpl
import app.favourite.AddFavouriteBaseViewModel

/**
 * Only the dismiss and confirm callback types, DismissFavouriteAltFunction and
 * ConfirmFavouriteFunction, differ from AddFavouriteAddressViewModel, and the arguments must stay
 * in the base constructor's order.
 */
class ManageFavouritesAddFavouriteAddressViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    resourceProvider: ResourceProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    dismissFavourite: DismissFavouriteAltFunction,
    trackEvent: TrackEventUseCaseImpl,
    confirmFavourite: ConfirmFavouriteFunction
) : AddFavouriteBaseViewModel(
    application,
    bookingStateProvider,
    resourceProvider,
    localizedAddressSearch,
    dismissFavourite,
    trackEvent,
    confirmFavourite
)
