/*
 * Handles a chosen favourite in three steps. It logs an analytics event picked by the favourite's
 * type. It writes the favourite's address into config under EmptyFieldType. It then calls
 * onRatingDismiss.
 */
package app.pickup

import app.analytics.events.FavouriteAddressSelectedPickup
import app.analytics.events.FavouriteHomeSelectedPickup
import app.analytics.events.FavouriteWorkSelectedEvent
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import fieldmodel.EmptyFieldType

internal suspend fun PickupViewModel.handleFavouriteSelected(favourite: DomainFavourite) {
    // HOME, WORK and CUSTOM each map to their own event. Any other type logs nothing but still
    // reaches the address update below.
    when (favourite.type) {
        com.belronex.core.domain.model.favourites.DomainFavouriteType.HOME -> trackAnalyticsEvent(
            mainRequestHandler,
            FavouriteHomeSelectedPickup,
        )
        com.belronex.core.domain.model.favourites.DomainFavouriteType.WORK -> trackAnalyticsEvent(
            mainRequestHandler,
            FavouriteWorkSelectedEvent,
        )
        com.belronex.core.domain.model.favourites.DomainFavouriteType.CUSTOM -> trackAnalyticsEvent(
            mainRequestHandler,
            FavouriteAddressSelectedPickup,
        )
        else -> Unit
    }
    config.updateAddress(EmptyFieldType, favourite.address)
    onRatingDismiss()
}
