/*
 * Specialises CaltaRixViewModel for prebooking confirmation and adds analytics around its
 * lifecycle hooks. The constructor forwards its dependencies to the base, naming the last four
 * arguments so the navigation references land in the right roles, and keeps the booking-creation
 * analytics use case as eventSender. Start and send each record one event; skip records none.
 */
package app.selritec

import android.app.Application
import app.analytics.events.CaltaRixViewedEvent as TicketDataSource
import app.analytics.events.CaltaRixSubmitSelectedEvent as TicketEventProvider
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import bookingdate.BookingDateSourceImpl
import app.flight.FlightNumberValidator as ComposeNodeSetter
import app.flightinfo.SavePlacedBookingFlightInfoUseCase as SavePlacedBookingFlightInfo
import app.validation3.TrimmedValidator
import app.actions.FlightInfoUpdatedRef2
import app.actions.GoToTimePickerRef3
import app.actions.OnCaltaRixDismissedAltRef
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import app.flight.usecase.BookingFlightInfoUseCaseImpl
import app.caltarix.CaltaRixViewModel
import paymentmethods.PaymentMethodUtils

/**
 * goToTimePickerRef becomes the base's arrivalTimeResolver, flightInfoUpdatedRef its onSent and
 * onCaltaRixDismissedRef its onDismiss; the earlier arguments are positional and must follow the
 * base constructor's order.
 */
class PrebookingConfirmationViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackBookingCreationEventUseCase: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    bookingDateSource: BookingDateSourceImpl,
    getBookingFlightInfo: BookingFlightInfoUseCaseImpl,
    trimmedValidator: TrimmedValidator,
    composeNodeSetter: ComposeNodeSetter,
    savePlacedBookingFlightInfo: SavePlacedBookingFlightInfo,
    paymentMethodUtils: PaymentMethodUtils,
    flightInfoUpdatedRef: FlightInfoUpdatedRef2,
    onCaltaRixDismissedRef: OnCaltaRixDismissedAltRef,
    goToTimePickerRef: GoToTimePickerRef3
) : CaltaRixViewModel(
    application, paymentMethodUtils, trimmedValidator,
    getBookingFlightInfo, bookingDateSource,
    savePlacedBookingFlightInfo, composeNodeSetter, configurationRepository = configurationRepository,
    arrivalTimeResolver = goToTimePickerRef, onSent = flightInfoUpdatedRef, onDismiss = onCaltaRixDismissedRef
) {
    
    private val eventSender: TrackAnalyticsEventUseCase = trackBookingCreationEventUseCase

    /**
     * TicketDataSource is an import alias for CaltaRixViewedEvent.
     */
    override fun onStarted() {
        trackAsync(eventSender, TicketDataSource)
    }

    /**
     * TicketEventProvider is an import alias for CaltaRixSubmitSelectedEvent.
     */
    override fun beforeSend() {
        trackAsync(eventSender, TicketEventProvider)
    }

    override fun beforeSkip() {
    }
}
