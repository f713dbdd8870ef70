/*
 * The rest of the constructor's dependencies go straight to BaseSubmitViewModel, and the concrete
 * use cases are narrowed to their interfaces. The only code here is sendReason: it fetches the
 * current booking on each call and picks an analytics event from its status at that moment.
 * Nothing else in this class sends or records the reason.
 */
package app.cancellation

import android.app.Application
import app.actions.EndRideDismissRef
import app.analytics.ride.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancellationReasonSubmittedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import booking2.BookingLookupResult
import cancellation.DomainCancellationReason
import cancellation.ui.BaseSubmitViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import domain.BookingStatus2
import util.CollectionsUtil

/**
 * The custom ("Other") cancellation reason once a driver is assigned (DriverDetailsCustomCancellationReasonBottomSheetFragment):
 * the typed reason goes to the booking, tracked as the driver-details reasons list tracks its reasons, then the ride's screens end.
 */
class DriverCancellationReasonViewModel(
    application: Application,
    endRideDismissRef: EndRideDismissRef,
    collectionsUtil: CollectionsUtil,
    currentInMemoryBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    trackEventUseCase: TrackEventUseCaseImpl,
    bookingUpdater: BookingUpdaterImpl
) : BaseSubmitViewModel(application, collectionsUtil, endRideDismissRef, bookingUpdater) {

    /**
     * Typed as the CurrentBookingUseCase interface, so fetchCurrentBooking below resolves against
     * that type, not the in-memory implementation.
     */
    private val currentBookingUseCase: CurrentBookingUseCase = currentInMemoryBookingUseCase
    private val trackEventUseCase: TrackAnalyticsEventUseCase = trackEventUseCase

    override suspend fun sendReason(reason: DomainCancellationReason) {
        val booking = currentBookingUseCase.fetchCurrentBooking()
        // A lookup that is not a placed booking gives a null status and falls to the else branch.
        // For example, PICKING_UP tracks the on-the-way-to-pickup event, DROPPING_OFF tracks the
        // to-destination event, and any other status tracks nothing.
        when ((booking as? BookingLookupResult.PlacedBooking)?.domainBooking?.status) {
            BookingStatus2.PICKING_UP -> trackEventUseCase.trackAnalyticsEvent(DriverOnTheWayToPickupCancellationReasonSubmittedEvent(reason))
            BookingStatus2.DROPPING_OFF -> trackEventUseCase.trackAnalyticsEvent(DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(reason))
            else -> {}
        }
    }
}
