/*
 * Concrete EditPrebookingViewModel that forwards its injected use cases, formatters and navigation
 * adapters to the base constructor and implements the base class's show hooks. Every override only
 * records one analytics event, by calling trackAsync with navigator as the first argument.
 * navigator is the one dependency this class keeps as its own property. None of the overrides
 * navigates, opens a dialog or changes view model state, so analytics mapping for these hooks is
 * changed here alone. The event each hook sends is named at its override.
 */
package app.prebooking

import android.app.Application
import app.analytics.events.CancelRideConfirmSelectedEvent
import app.analytics.events.CancelRideDialogViewedEvent
import app.analytics.events.CoverageDispatchErrorViewedEvent
import app.analytics.Prebook7DaysDialogViewedEvent as Prebook7daysDialogViewedBooking
import app.analytics.PrebookCancelSelectedEvent as PrebookCancelSelectedBooking
import app.analytics.events.PrebookUpdateFailedEvent
import app.analytics.events.PrebookUpdateSucceededEvent
import app.analytics.events.PrebookUpdateViewedEvent
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.daldevan.FetchCurrentBookingAddressesUseCase as FetchCurrentBookingAddresses
import app.fare.usecase.CurrentBookingFareUseCaseImpl
import app.flow.DelegatingLoader
import app.navigation7.GoToEditPrebookingDateSelectionReferenceBooking
import app.navigation7.GoToEditPrebookingFlightInfoSelectionAdapter
import app.navigation7.GoToEditPrebookingVehicleSelectionAdapter
import app.navigation7.GoToSetDestinationAddressReferenceBooking
import app.navigation7.GoToSetPickupAddressReferenceBooking
import app.navigation7.OnBackFromEditPrebookingReferenceBooking
import app.navigation7.OnPreBookingUpdateSucceededAdapter
import app.navigation7.SetViaAddressAction
import flightcheck.FlightInfoAvailabilityUseCase as PrebookingUseCaseImpl
import app.payment5.UpdatePaymentMethodUseCase
import app.flightinfo.SavePlacedBookingFlightInfoUseCase as SavePlacedBookingFlightInfo
import app.booking.offer2.SavePlacedOfferUseCase
import sytatra.SytaTraAuthorizationUseCase
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import fleet2.FetchStandardFleetsUseCase as FetchStandardFleetsUseCaseImpl
import format.CurrencyPriceFormatter
import format.DateTimeWithTimeFormatter
import ixderia.FareFormatterImpl
import paymentmethods.PaymentMethodUtils
import updatebooking.UpdateBookingUseCaseImpl

/**
 * Base constructor arguments are positional, so their order in the super call must match
 * EditPrebookingViewModel's parameter list. Several share types, so a swap may still compile.
 */
class EditPrebookingViewModelImpl(
    application: Application,
    configurationRepository: ConfigurationRepository,
    private val navigator: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    fetchCurrentBookingAddresses: FetchCurrentBookingAddresses,
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    currentBookingFareUseCase: CurrentBookingFareUseCaseImpl,
    fetchStandardFleetsUseCase: FetchStandardFleetsUseCaseImpl,
    prebookingUseCase: PrebookingUseCaseImpl,
    sytaTraAuthorizationUseCase: SytaTraAuthorizationUseCase,
    savePlacedOfferUseCase: SavePlacedOfferUseCase,
    savePlacedBookingFlightInfo: SavePlacedBookingFlightInfo,
    loader: DelegatingLoader,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    updateBookingUseCase: UpdateBookingUseCaseImpl,
    dateTimeFormatter: DateTimeWithTimeFormatter,
    paymentMethodUtils: PaymentMethodUtils,
    currencyPriceFormatter: CurrencyPriceFormatter,
    fareFormatter: FareFormatterImpl,
    goToEditPrebookingDateSelection: GoToEditPrebookingDateSelectionReferenceBooking,
    goToSetPickupAddress: GoToSetPickupAddressReferenceBooking,
    goToSetDestinationAddress: GoToSetDestinationAddressReferenceBooking,
    goToEditPrebookingFlightInfoSelection: GoToEditPrebookingFlightInfoSelectionAdapter,
    setViaAddressAction: SetViaAddressAction,
    goToEditPrebookingVehicleSelection: GoToEditPrebookingVehicleSelectionAdapter,
    goToConfirmPrebooking: GoToConfirmPrebookingAdapter,
    onPreBookingUpdateSucceeded: OnPreBookingUpdateSucceededAdapter,
    onBackFromEditPrebooking: OnBackFromEditPrebookingReferenceBooking,
) : EditPrebookingViewModel(
    application,
    dateTimeFormatter,
    cancelBookingUseCase,
    updateBookingUseCase,
    fetchStandardFleetsUseCase,
    currentBookingFareUseCase,
    currentBookingUseCase,
    loader,
    savePlacedBookingFlightInfo,
    savePlacedOfferUseCase,
    fetchCurrentBookingAddresses,
    prebookingUseCase,
    configurationRepository,
    fareFormatter,
    dateTimeFormatter,
    currencyPriceFormatter,
    goToEditPrebookingDateSelection,
    goToSetPickupAddress,
    goToSetDestinationAddress,
    setViaAddressAction,
    goToEditPrebookingFlightInfoSelection,
    goToEditPrebookingVehicleSelection,
    goToConfirmPrebooking,
    onPreBookingUpdateSucceeded,
    onBackFromEditPrebooking,
    sytaTraAuthorizationUseCase,
    updatePaymentMethodUseCase,
) {
    // Sends PrebookUpdateViewedEvent; BaseEditPrebookingFragment calls this from onResume, so one
    // event is tracked per resume of that screen.
    override fun showAddStopScreen() {
        trackAsync(navigator, PrebookUpdateViewedEvent)
    }

    // Sends CancelRideDialogViewedEvent through trackAsync and does nothing else.
    override fun showFlightInfoScreen() {
        trackAsync(navigator, CancelRideDialogViewedEvent)
    }

    // Sends Prebook7DaysDialogViewedEvent, imported under the alias
    // Prebook7daysDialogViewedBooking.
    override fun showPickupSearch() {
        trackAsync(navigator, Prebook7daysDialogViewedBooking)
    }

    // Sends CancelRideConfirmSelectedEvent; the override itself performs no navigation.
    override fun showDestinationSearch() {
        trackAsync(navigator, CancelRideConfirmSelectedEvent)
    }

    // Sends PrebookCancelSelectedEvent, imported under the alias PrebookCancelSelectedBooking.
    override fun showVehiclePicker() {
        trackAsync(navigator, PrebookCancelSelectedBooking)
    }

    // Sends CoverageDispatchErrorViewedEvent and nothing else.
    override fun showTelteRex() {
        trackAsync(navigator, CoverageDispatchErrorViewedEvent)
    }

    // Sends PrebookUpdateSucceededEvent; this override shows no dialog itself.
    override fun showDiscardDialog() {
        trackAsync(navigator, PrebookUpdateSucceededEvent)
    }

    // Sends PrebookUpdateFailedEvent through trackAsync and does nothing else.
    override fun showFareInfo() {
        trackAsync(navigator, PrebookUpdateFailedEvent)
    }
}
