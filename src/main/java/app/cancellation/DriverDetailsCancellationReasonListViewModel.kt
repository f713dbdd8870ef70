/*
 * Cancellation reason list for the driver details screen, adding analytics that depend on the trip
 * phase. Both the submission hook and refresh look up the current booking's status and report
 * either a pickup event or a destination event. Any other status, or no placed booking, reports
 * nothing. The error handler, updater, custom reason ref and end ride ref go to the base class,
 * and this subclass keeps only the booking repository and the analytics dispatcher.
 */
package app.cancellation

import android.app.Application
import app.analytics.ride.DriverOnTheWayToDestinationCancellationOptionViewedEvent
import app.analytics.ride.DriverOnTheWayToDestinationCancellationReasonSubmittedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancellationOptionViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancellationReasonSubmittedEvent
import app.actions.DriverDetailsCustomReasonRef
import app.actions.EndRideRef
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.bookingupdate.BookingUpdaterImpl
import booking2.BookingLookupResult
import cancellation.DomainCancellationReason
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import domain.BookingStatus2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import errorhandling.ErrorHandler

class DriverDetailsCancellationReasonListViewModel(
    application: Application,
    endRideRef: EndRideRef,
    errorHandler: ErrorHandler,
    driverDetailsCustomReasonRef: DriverDetailsCustomReasonRef,
    bookingRepository: CurrentInMemoryBookingUseCaseImpl,
    eventDispatcher: TrackEventUseCaseImpl,
    bookingUpdater: BookingUpdaterImpl
): CancellationReasonListViewModel(application, errorHandler, bookingUpdater, driverDetailsCustomReasonRef, endRideRef) {

    /**
     * The concrete implementations are stored as their interfaces, so only interface members are
     * used below.
     */
    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val eventDispatcher: TrackAnalyticsEventUseCase = eventDispatcher

    override suspend fun trackCancellationSubmission(reason: DomainCancellationReason) {
        when {
            // Each branch condition calls fetchCurrentBookingStatus again, so reaching the
            // DROPPING_OFF check costs two repository lookups.
            fetchCurrentBookingStatus() == BookingStatus2.PICKING_UP -> {
                eventDispatcher.trackAnalyticsEvent(
                    DriverOnTheWayToPickupCancellationReasonSubmittedEvent(
                        reason
                    )
                )
            }
            fetchCurrentBookingStatus() == BookingStatus2.DROPPING_OFF -> {
                eventDispatcher.trackAnalyticsEvent(
                    DriverOnTheWayToDestinationCancellationReasonSubmittedEvent(
                        reason
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Only a placed booking has a status. No booking or an unplaced booking gives null, which
     * matches neither tracked status, so no event is sent.
     */
    suspend fun fetchCurrentBookingStatus(): BookingStatus2? {
        return when(val bookingFetchResult = bookingRepository.fetchCurrentBooking()) {
            BookingLookupResult.NoBooking, is BookingLookupResult.NotPlacedBooking -> null
            is BookingLookupResult.PlacedBooking -> bookingFetchResult.domainBooking.status
        }
    }

    override fun refresh() {
        // Launched on the IO dispatcher in viewModelScope, so refresh returns at once and the work
        // is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            when {
                fetchCurrentBookingStatus() == BookingStatus2.PICKING_UP -> {
                    eventDispatcher.trackAnalyticsEvent(
                        DriverOnTheWayToPickupCancellationOptionViewedEvent
                    )
                }
                fetchCurrentBookingStatus() == BookingStatus2.DROPPING_OFF -> {
                    eventDispatcher.trackAnalyticsEvent(
                        DriverOnTheWayToDestinationCancellationOptionViewedEvent
                    )
                }
                else -> {}
            }
        }
    }

}
