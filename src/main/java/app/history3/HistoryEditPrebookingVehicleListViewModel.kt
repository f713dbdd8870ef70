/*
 * Vehicle-list view model for editing a prebooking, built on VehicleListViewModel2 and passing
 * every dependency up to it. Its showLoading, resetOffer and hideLoading overrides only send
 * analytics events, under the import aliases above. loadVehicles fetches the current offer and the
 * fleet's offers on the IO dispatcher. On success it replaces the vehicle list, selects the offer
 * and publishes the items. On failure it posts a generic error dialog event and dismisses.
 */
package app.history3

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.OfferSelectedRef
import app.actions.VehicleDismissedRef
import app.analytics.events.VehicleTypeSelectorOpenedEvent as HideLoadingEvent
import app.analytics.events.VehicleTypeSelectedEvent as ResetOfferEvent
import app.analytics.events.VehicleTypeUpdatedEvent as ShowLoadingEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking.offer2.SavePlacedOfferUseCase
import app.coupon2.GetBookingCouponUseCase as BookingCouponUseCase
import app.dialogs.GenericDialogErrorEvent
import app.fare.usecase.OfferFareUseCaseImpl
import app.offer.FetchCurrentOfferUseCaseImpl as CurrentOfferUseCase
import app.util2.Event
import bookingdate.BookingDateSourceImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.DomainOffer
import domain.configuration.ConfigurationRepository
import ixderia.FareFormatterImpl
import fleet.FetchCurrentFleetById
import fleet3.FetchCurrentFleetsUseCaseImpl
import format.ContextPercentageFormatter
import format.TipPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import vehiclelist.VehicleListViewModel2

class HistoryEditPrebookingVehicleListViewModel(
    application: Application,
    navigator: TrackEventUseCaseImpl,
    fetchFleetById: FetchCurrentFleetById,
    fetchFleetsUseCase: FetchCurrentFleetsUseCaseImpl,
    currentOfferUseCase: CurrentOfferUseCase,
    offerFareUseCase: OfferFareUseCaseImpl,
    bookingCouponUseCase: BookingCouponUseCase,
    bookingDateSource: BookingDateSourceImpl,
    savePlacedOfferUseCase: SavePlacedOfferUseCase,
    fareFormatter: FareFormatterImpl,
    contextPercentageFormatter: ContextPercentageFormatter,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    offerSelectedRef: (DomainOffer) -> Unit,
    vehicleDismissedRef: () -> Unit
) : VehicleListViewModel2(
    application, fetchFleetsUseCase, fetchFleetById, currentOfferUseCase, offerFareUseCase,
    bookingCouponUseCase, bookingDateSource, savePlacedOfferUseCase, fareFormatter, contextPercentageFormatter, tipPriceFormatter,
    configurationRepository, offerSelectedRef, vehicleDismissedRef
) {
    /**
     * The constructor receives the concrete TrackEventUseCaseImpl; it is kept as the
     * TrackAnalyticsEventUseCase interface that trackAsync takes.
     */
    private val tracker: TrackAnalyticsEventUseCase = navigator

    override fun showLoading() {
        trackAsync(tracker, ShowLoadingEvent)
    }

    override fun resetOffer() {
        trackAsync(tracker, ResetOfferEvent)
    }

    override fun hideLoading() {
        trackAsync(tracker, HideLoadingEvent)
    }

    /**
     * Call with the fleet whose offers should be listed; the work runs off the main thread, and
     * the results reach the UI through the base class's state and events.
     */
    fun loadVehicles(fleetId: String) {
        updateState(2)
        viewModelScope.launch(Dispatchers.IO) {
            // With no current offer the coroutine ends quietly: no error event, no dismiss and no
            // further state update here.
            val offer = fetchCurrentOffer() ?: return@launch
            val result = pricingRepository.fetchFleet(fleetId)
            when (result) {
                is Outcome.SuccessOutcome -> {
                    // Clearing first makes each successful load replace the list rather than
                    // append to it, so repeated loads leave no duplicates.
                    vehicles.clear()
                    this@HistoryEditPrebookingVehicleListViewModel.vehicles.addAll(result.data.offers)
                    // The offer is selected only after the list is refilled, and the items are
                    // published last.
                    selectOffer(offer)
                    publishOfferItems()
                }
                is Outcome.ErrorOutcome -> {
                    // The event is posted rather than set because this runs on Dispatchers.IO.
                    primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    // After an error the screen is dismissed as well, so the user sees the error
                    // dialog rather than an empty list.
                    onDismiss()
                }
            }
        }
    }
}
