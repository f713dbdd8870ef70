/*
 * Configures the shared address search for a delivery's pickup point. The class provides its own
 * header title and viewed event. A selection is stored through the pickup saver before dismissal
 * is requested. The dismiss and favourite navigation references are forwarded unchanged to
 * SearchAddressViewModel. The analytics use case stays private to this class for screen tracking.
 */
package app.addresssearch

import android.app.Application
import address.NotPlacedPickupAddressSaver
import address.search.LocalizedAddressSearch
import app.actions.DeliveryCreateFavouriteRef
import app.actions.DeliveryFavouriteActionsRef
import app.actions.OnPickupAddressDismissedAltRef
import app.analytics.events.DeliveryFormPickupViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import eo.AppStateProvider

class DeliveryPickupSearchViewModel(
    app: Application,
    appStateProvider: AppStateProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    dismissRef: OnPickupAddressDismissedAltRef,
    deliveryCreateFavouriteRef: DeliveryCreateFavouriteRef,
    favouriteActionsRef: DeliveryFavouriteActionsRef,
    trackEventUseCaseImpl: TrackEventUseCaseImpl,
    private val addressSelector: NotPlacedPickupAddressSaver
) : SearchAddressViewModel(
    app,
    appStateProvider,
    localizedAddressSearch,
    dismissRef,
    deliveryCreateFavouriteRef,
    favouriteActionsRef,
) {

    /**
     * Kept under the name navigator although it only tracks events; trackScreen is its sole user.
     */
    private val navigator: TrackAnalyticsEventUseCase = trackEventUseCaseImpl

    override val headerTitle: String
        get() = getAppString(R.string.delivery_form_pickup_title)

    /**
     * The saver receives selectedAddress as it stands at this moment, and then dismissal is
     * requested.
     */
    override suspend fun onSelection() {
        addressSelector.save(selectedAddress)
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(navigator, DeliveryFormPickupViewedEvent)
    }


}
