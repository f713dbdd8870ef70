/*
 * Configures the shared address search for a delivery's destination. The class supplies the header
 * title and reports the screen as viewed through analytics. On a selection it stores the chosen
 * address with its saver and then asks to dismiss. The dismiss and favourite navigation callbacks
 * go straight to SearchAddressViewModel, and only the tracking use case is kept here.
 */
package app.addresssearch

import android.app.Application
import address.NotPlacedDestinationAddressSaver
import address.search.LocalizedAddressSearch
import app.actions.GoToCreateFavouriteViaNavRefL
import app.actions.GoToFavouriteActionsAltRefL
import app.actions.OnDeliveryAddressDismissedRef
import app.analytics.events.DeliveryFormDestinationViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import eo.AppStateProvider

class DeliveryDestinationSearchViewModel(
    app: Application,
    appStateProvider: AppStateProvider,
    localizedAddressSearch: LocalizedAddressSearch,
    dismissRef: OnDeliveryAddressDismissedRef,
    goToCreateFavouriteViaNav: GoToCreateFavouriteViaNavRefL,
    goToFavouriteActionsAlt: GoToFavouriteActionsAltRefL,
    trackEventUseCaseImpl: TrackEventUseCaseImpl,
    private val addressSelector: NotPlacedDestinationAddressSaver
) : SearchAddressViewModel(
    app,
    appStateProvider,
    localizedAddressSearch,
    dismissRef,
    goToCreateFavouriteViaNav,
    goToFavouriteActionsAlt,
) {

    /**
     * The tracking use case is held under the name navigator and is used only by trackScreen.
     */
    private val navigator: TrackAnalyticsEventUseCase = trackEventUseCaseImpl

    override val headerTitle: String
        get() = getAppString(R.string.delivery_form_destination_title)

    /**
     * The save comes first, so the selected address is handed to the saver before the screen is
     * asked to close.
     */
    override suspend fun onSelection() {
        addressSelector.save(selectedAddress)
        requestDismiss()
    }

    override fun trackScreen() {
        trackAsync(navigator, DeliveryFormDestinationViewedEvent)
    }

}
