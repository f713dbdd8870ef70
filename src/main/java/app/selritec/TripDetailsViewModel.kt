/*
 * Adds analytics to the prebooking edit flow by subclassing EditPrebookingViewModel. The
 * constructor receives the use cases, formatters and navigation references the base class needs
 * and forwards them positionally, keeping only the analytics use case for itself as eventSender.
 * Each overridden show method replaces the base hook with one trackAsync call carrying a fixed
 * event object, so these hooks here only record analytics. Eight hooks are overridden, each with a
 * distinct event.
 */
package app.selritec

import android.app.Application
import app.actions.EditPrebookingActionReference
import app.navigation7.GoToSetDateReferencePrebooking
import app.navigation7.GoToSetDestinationAddressReferencePrebooking
import app.navigation7.GoToSetFlightInfoReferencePrebooking
import app.navigation7.GoToSetPickupAddressReferencePrebooking
import app.navigation7.GoToSetVehicleReferencePrebooking
import app.navigation7.GoToSetViaAddressReferencePrebooking
import app.navigation7.OnBackFromEditPrebookingReferencePrebooking
import app.navigation7.OnPreBookingUpdateSucceededReferencePrebooking
import app.analytics.CancelRideConfirmSelectedEvent
import app.analytics.CancelRideDialogViewedEvent
import app.analytics.CoverageDispatchErrorViewedEvent
import app.analytics.Prebook7DaysDialogViewedEvent
import app.analytics.PrebookCancelSelectedEvent
import app.analytics.PrebookUpdateFailedEvent
import app.analytics.PrebookUpdateSucceededEvent
import app.analytics.PrebookUpdateViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import app.booking.offer2.SavePlacedOfferUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.daldevan.FetchCurrentBookingAddressesUseCase as FetchCurrentBookingAddresses
import app.fare.usecase.CurrentBookingFareUseCaseImpl
import app.flightinfo.SavePlacedBookingFlightInfoUseCase as SavePlacedBookingFlightInfo
import app.flow.DelegatingLoader
import flightcheck.FlightInfoAvailabilityUseCase as FindDefaultPaymentMethodUseCase
import app.payment5.UpdatePaymentMethodUseCase
import sytatra.SytaTraAuthorizationUseCase
import updatebooking.UpdateBookingUseCaseImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import fleet2.FetchStandardFleetsUseCase as FetchStandardFleetsUseCaseImpl
import ixderia.FareFormatterImpl
import format.CurrencyPriceFormatter
import format.DateTimeWithTimeFormatter
import paymentmethods.PaymentMethodUtils
import app.prebooking.EditPrebookingViewModel

/**
 * Arguments reach the base positionally, so their order follows the base constructor rather than
 * this one: goToSetViaRef precedes goToSetFlightInfoRef there, and dateTimeWithTimeFormatter fills
 * two separate positions. Import aliases also rename types, e.g. findDefaultPaymentMethodUseCase
 * is a FlightInfoAvailabilityUseCase.
 */
class TripDetailsViewModel(
    application: Application,
    configurationRepository: ConfigurationRepository,
    trackEventUseCase: TrackEventUseCaseImpl,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    fetchCurrentBookingAddresses: FetchCurrentBookingAddresses,
    currentInMemoryBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    currentBookingFareUseCase: CurrentBookingFareUseCaseImpl,
    fetchStandardFleetsUseCase: FetchStandardFleetsUseCaseImpl,
    findDefaultPaymentMethodUseCase: FindDefaultPaymentMethodUseCase,
    sytaTraAuthorizationUseCase: SytaTraAuthorizationUseCase,
    savePlacedOfferUseCase: SavePlacedOfferUseCase,
    savePlacedBookingFlightInfo: SavePlacedBookingFlightInfo,
    delegatingLoader: DelegatingLoader,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    updateBookingUseCase: UpdateBookingUseCaseImpl,
    dateTimeWithTimeFormatter: DateTimeWithTimeFormatter,
    paymentMethodUtils: PaymentMethodUtils,
    currencyPriceFormatter: CurrencyPriceFormatter,
    fareFormatter: FareFormatterImpl,
    goToSetDateRef: GoToSetDateReferencePrebooking,
    goToSetPickupRef: GoToSetPickupAddressReferencePrebooking,
    goToSetDestinationRef: GoToSetDestinationAddressReferencePrebooking,
    goToSetFlightInfoRef: GoToSetFlightInfoReferencePrebooking,
    goToSetViaRef: GoToSetViaAddressReferencePrebooking,
    goToSetVehicleRef: GoToSetVehicleReferencePrebooking,
    editPrebookingActionRef: EditPrebookingActionReference,
    onPreBookingUpdateSucceededRef: OnPreBookingUpdateSucceededReferencePrebooking,
    onBackFromEditRef: OnBackFromEditPrebookingReferencePrebooking

) : EditPrebookingViewModel(
    application, dateTimeWithTimeFormatter, cancelBookingUseCase, updateBookingUseCase,
    fetchStandardFleetsUseCase, currentBookingFareUseCase, currentInMemoryBookingUseCase,
    delegatingLoader, savePlacedBookingFlightInfo, savePlacedOfferUseCase,
    fetchCurrentBookingAddresses, findDefaultPaymentMethodUseCase, configurationRepository, fareFormatter,
    dateTimeWithTimeFormatter, currencyPriceFormatter, goToSetDateRef, goToSetPickupRef, goToSetDestinationRef,
    goToSetViaRef, goToSetFlightInfoRef, goToSetVehicleRef, editPrebookingActionRef,
    onPreBookingUpdateSucceededRef, onBackFromEditRef, sytaTraAuthorizationUseCase,
    updatePaymentMethodUseCase
) {

    // Only consumer of trackEventUseCase; the base class never receives it.
    private val eventSender: TrackAnalyticsEventUseCase = trackEventUseCase

    // None of these overrides calls super, so whatever the base class does for these hooks does
    // not run for this subclass.
    override fun showPickupSearch() {
        trackAsync(eventSender, Prebook7DaysDialogViewedEvent)
    }

    override fun showDestinationSearch() {
        trackAsync(eventSender, CancelRideConfirmSelectedEvent)
    }

    override fun showFlightInfoScreen() {
        trackAsync(eventSender, CancelRideDialogViewedEvent)
    }

    override fun showVehiclePicker() {
        trackAsync(eventSender, PrebookCancelSelectedEvent)
    }

    // The name must match the base member exactly; renaming it here alone breaks compilation,
    // since override requires a matching base member.
    override fun showTelteRex() {
        trackAsync(eventSender, CoverageDispatchErrorViewedEvent)
    }

    // Each hook passes only its fixed event object to trackAsync, with no booking or screen data
    // from this class.
    override fun showAddStopScreen() {
        trackAsync(eventSender, PrebookUpdateViewedEvent)
    }

    override fun showFareInfo() {
        trackAsync(eventSender, PrebookUpdateFailedEvent)
    }

    // Sends PrebookUpdateSucceededEvent each time the hook runs; repeated calls send repeated
    // events, as nothing here deduplicates them.
    override fun showDiscardDialog() {
        trackAsync(eventSender, PrebookUpdateSucceededEvent)
    }
}
