/*
 * This view model passes its dependencies to CaltaRixViewModel and adds analytics through that
 * base's hooks. Starting the screen tracks a viewed event, and sending tracks a submit-selected
 * event. Skipping tracks nothing. The three home providers, the node setter and the other
 * collaborators are only passed to the base class and not used here.
 */
package app.prebooking

import android.app.Application
import app.analytics.events.CaltaRixSubmitSelectedEvent
import app.analytics.events.CaltaRixViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import bookingdate.BookingDateSourceImpl
import app.flight.usecase.BookingFlightInfoUseCaseImpl
import app.caltarix.CaltaRixViewModel
import app.validation3.TrimmedValidator
import app.flightinfo.SavePlacedBookingFlightInfo
import paymentmethods.PaymentMethodUtils
import domain.configuration.ConfigurationRepository
import com.belronex.passengerapp.presentation.base.trackAsync

class PrebookingScreenViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackAnalytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    dateSource: BookingDateSourceImpl,
    flightInfoUseCase: BookingFlightInfoUseCaseImpl,
    validator: TrimmedValidator,
    nodeSetter: ComposeNodeSetter,
    savePlacedBookingFlightInfo: SavePlacedBookingFlightInfo,
    paymentMethodUtils: PaymentMethodUtils,
    homeSectionProvider: HomeSectionProvider,
    homeActionProvider: HomeActionProvider,
    homeBannerProvider: HomeBannerProvider,
) : CaltaRixViewModel(
    application,
    paymentMethodUtils,
    validator,
    flightInfoUseCase,
    dateSource,
    savePlacedBookingFlightInfo,
    nodeSetter,
    configurationRepository,
    homeBannerProvider,
    homeSectionProvider,
    homeActionProvider) {
    /**
     * This private field has the same name as the constructor parameter and stores it under the
     * TrackAnalyticsEventUseCase interface type, which both trackAsync calls use.
     */
    private val trackAnalytics: TrackAnalyticsEventUseCase = trackAnalytics

    override fun onStarted() { trackAsync(trackAnalytics, CaltaRixViewedEvent) }
    override fun beforeSend() { trackAsync(trackAnalytics, CaltaRixSubmitSelectedEvent) }
    /**
     * Skipping records no analytics event.
     */
    override fun beforeSkip() {}
}
