/*
 * Tracks PickupEventViewedEvent through trackAsync, using the pickup view model and its
 * mainRequestHandler, on every event, including events with null content. The event's content is
 * never read.
 */
package app.pickup

import app.util2.Event
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import app.analytics.events.PickupEtaViewedEvent

internal class PairingChipHandler(private val fragment: PickupAddressFragment) :
    (Event<PickupSheetHolder?>) -> Unit {

    override fun invoke(event: Event<PickupSheetHolder?>) {
        val viewModel = fragment
            .viewModel
            .pickupViewModel

        trackAsync(viewModel, viewModel.mainRequestHandler, PickupEtaViewedEvent)
    }
}
