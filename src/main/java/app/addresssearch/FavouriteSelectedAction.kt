/*
 * Sends the analytics event that matches a selected favourite's type, through the view model's
 * errorReporter.
 */
package app.addresssearch

import app.address2.AddressAutoCompleteFavourite
import app.analytics.events.FavouriteAddressSelectedPickupDestination
import app.analytics.events.FavouriteHomeSelectedPickupDestination
import app.analytics.events.FavouriteWorkSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

suspend fun favouriteSelectedAction(item: AddressAutoCompleteFavourite, viewModel: AddressViewModel) {
    // Each listed type sends one event, so a HOME favourite tracks
    // FavouriteHomeSelectedPickupDestination and a CUSTOM one tracks
    // FavouriteAddressSelectedPickupDestination.
    when (item.favourite.type) {
        DomainFavouriteType.HOME -> {
            trackAnalyticsEvent(viewModel.errorReporter, FavouriteHomeSelectedPickupDestination)
        }
        DomainFavouriteType.WORK -> {
            trackAnalyticsEvent(viewModel.errorReporter, FavouriteWorkSelectedEvent)
        }
        DomainFavouriteType.CUSTOM -> {
            trackAnalyticsEvent(viewModel.errorReporter, FavouriteAddressSelectedPickupDestination)
        }
    }
}
