/*
 * Concrete form view model that passes its dependencies to CaltaRixViewModel and adds analytics to
 * three lifecycle hooks. Each hook sends one fixed event through trackAsync with the
 * booking-creation-context tracker.
 */
package app.caltarix

import android.app.Application
import app.actions.CaltaRixSubmitRef
import app.actions.CaltaRixSubmittedRef
import app.actions.OnCaltaRixDismissedRef
import app.actions.ArrivalTimePickerRef as TimePickerRef
import app.analytics.events.CaltaRixSkipSelectedEvent
import app.analytics.events.CaltaRixSubmitSelectedEvent
import app.analytics.events.CaltaRixViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.flight.usecase.BookingFlightInfoUseCaseImpl
import app.flightinfo.SaveNotPlacedBookingFlightInfoUseCase as SaveNotPlacedBookingFlightInfo
import bookingdate.BookingDateSourceImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import app.flight.FlightNumberValidator as ComposeNodeSetter
import data.flags.BooleanStateSource as ArrivalTimeSource
import paymentmethods.PaymentMethodUtils
import app.validation3.TrimmedValidator

/**
 * The base constructor takes showIchiHubUseCase before arrivalTimeUseCase, the reverse of this
 * constructor's order, so the positional arguments must keep that order.
 */
class CaltaRixFormViewModel(
    context: Application,
    paymentMethodUtils: PaymentMethodUtils,
    trimmedValidator: TrimmedValidator,
    flightInfoUseCase: BookingFlightInfoUseCaseImpl,
    bookingDateSource: BookingDateSourceImpl,
    flightInfoRepository: SaveNotPlacedBookingFlightInfo,
    arrivalTimeUseCase: ArrivalTimeSource,
    timePickerModelReference: TimePickerRef,
    caltaRixSubmittedReference: CaltaRixSubmittedRef,
    caltaRixRequestedSubmitReference: CaltaRixSubmitRef,
    caltaRixDismissedReference: OnCaltaRixDismissedRef,
    trackBookingCreationContextAnalyticsEventUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    showIchiHubUseCase: ComposeNodeSetter,
    configurationRepository: ConfigurationRepository,
) : CaltaRixViewModel(
    context,
    paymentMethodUtils,
    trimmedValidator,
    flightInfoUseCase,
    bookingDateSource,
    flightInfoRepository,
    showIchiHubUseCase,
    arrivalTimeUseCase,
    configurationRepository,
    timePickerModelReference,
    caltaRixSubmittedReference,
    caltaRixRequestedSubmitReference,
    caltaRixDismissedReference,
) {

    /**
     * The tracker is stored under the TrackAnalyticsEventUseCase type, so only that interface is
     * used from here.
     */
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase =
        trackBookingCreationContextAnalyticsEventUseCase

    /**
     * The fragment calls this from onResume, so a viewed event is sent on each resume.
     */
    override fun onStarted() {
        trackAsync(trackAnalyticsEventUseCase, CaltaRixViewedEvent)
    }

    /**
     * Sends the submit-selected event.
     */
    override fun beforeSend() {
        trackAsync(trackAnalyticsEventUseCase, CaltaRixSubmitSelectedEvent)
    }

    /**
     * Sends the skip-selected event.
     */
    override fun beforeSkip() {
        trackAsync(trackAnalyticsEventUseCase, CaltaRixSkipSelectedEvent)
    }
}
