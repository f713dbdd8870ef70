package app.addresssearch

import app.address2.AddressAutoCompleteFavourite
import app.analytics.events.FavouriteAddressSelectedPickupDestination
import app.analytics.events.FavouriteHomeSelectedPickupDestination
import app.analytics.events.FavouriteWorkSelected
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent

suspend fun favouriteSelectedAction(item: AddressAutoCompleteFavourite, viewModel: AddressViewModel) {
    when (item.favourite.type) {
        DomainFavouriteType.HOME -> {
            viewModel.errorReporter.trackAnalyticsEvent(FavouriteHomeSelectedPickupDestination)
        }
        DomainFavouriteType.WORK -> {
            viewModel.errorReporter.trackAnalyticsEvent(FavouriteWorkSelected)
        }
        DomainFavouriteType.CUSTOM -> {
            viewModel.errorReporter.trackAnalyticsEvent(FavouriteAddressSelectedPickupDestination)
        }
    }
}
