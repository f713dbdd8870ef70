/*
 * Specializes SearchAddressViewModel for choosing a destination. It supplies the header title from
 * a string resource and reports a screen-view analytics event. When an address is picked, it saves
 * it, runs the onFinished callback and closes the screen, in that order. Constructor arguments
 * that the base class does not take are kept as private fields typed to wider interfaces.
 */
package app.pairing5

import android.app.Application
import app.actions.GoToCreateFavouriteViaNavRef
import app.actions.GoToFavouriteActionsAltRef2
import app.actions.OnDestinationDismissedRef
import app.actions.OnDestinationSelectedRef
import app.addresssearch.SearchAddressViewModel
import app.analytics.events.PairPayDestinationScreenViewed
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.ui.decor.getAppString
import address.AddressSaver
import address.NotPlacedDestinationAddressSaver
import address.search.LocalizedAddressSearch
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import eo.AddressSearchDependencies

class PairingDestinationViewModel(
    application: Application,
    addressSearchDependencies: AddressSearchDependencies,
    localizedAddressSearch: LocalizedAddressSearch,
    onDestinationDismissed: OnDestinationDismissedRef,
    goToCreateFavouriteViaNav: GoToCreateFavouriteViaNavRef,
    goToFavouriteActionsAlt: GoToFavouriteActionsAltRef2,
    navigator: TrackEventUseCaseImpl,
    destinationSaver: NotPlacedDestinationAddressSaver,
    onFinished: OnDestinationSelectedRef
) : SearchAddressViewModel(
    application,
    addressSearchDependencies,
    localizedAddressSearch,
    onDestinationDismissed,
    goToCreateFavouriteViaNav,
    goToFavouriteActionsAlt
) {
    /**
     * These fields reuse the constructor parameter names but store them under wider types
     * (AddressSaver, TrackAnalyticsEventUseCase, () -> Unit), so the class uses only those
     * interfaces.
     */
    private val navigator: TrackAnalyticsEventUseCase = navigator
    private val destinationSaver: AddressSaver = destinationSaver
    private val onFinished: () -> Unit = onFinished

    /**
     * A getter rather than a stored value, so the string resource is resolved on every read.
     */
    override val headerTitle: String get() {
        return getAppString(R.string.pair_pay_destination_screen_title)
    }

    override fun trackScreen() {
        trackAsync(navigator, PairPayDestinationScreenViewed)
    }

    /**
     * save is a suspend call and finishes before the callback runs; if it throws, neither
     * onFinished nor closeScreen runs.
     */
    override suspend fun onSelection() {
        destinationSaver.save(selectedAddress)
        onFinished()
        closeScreen()
    }
}
