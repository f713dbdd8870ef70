/*
 * Gives the add-favourite flow its address-picking view model by forwarding all constructor
 * arguments unchanged to AddFavouriteBaseViewModel, with no state or behaviour of its own.
 */
package app.favourites

import android.app.Application
import booking4.DelegatingBookingStateProvider
import resources.ResourceProvider
import address.search.LocalizedAddressSearch
import app.actions.ConfirmFavouriteDismissRef
import app.actions.ConfirmFavouriteRef
import app.analytics2.TrackEventUseCaseImpl
import app.favourite.AddFavouriteBaseViewModel

/**
 * Dismiss and confirm are supplied as ConfirmFavouriteDismissRef and ConfirmFavouriteRef, the only
 * types that differ from the manage-favourites variant.
 */
class AddFavouriteAddressViewModel(
    application: Application,
    bookingStateProvider: DelegatingBookingStateProvider,
    resourceProvider: ResourceProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    dismissFavourite: ConfirmFavouriteDismissRef,
    trackEvent: TrackEventUseCaseImpl,
    confirmFavourite: ConfirmFavouriteRef
) : AddFavouriteBaseViewModel(
    application,
    bookingStateProvider,
    resourceProvider,
    localizedAddressSearch,
    dismissFavourite,
    trackEvent,
    confirmFavourite
)
