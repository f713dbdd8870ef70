package vehiclelist

import android.app.Application
import app.actions.OfferListDismissedRef
import app.analytics.events.VehicleTypeSelectedEvent
import app.analytics.events.VehicleTypeSelectorOpenedEvent
import app.analytics.events.VehicleTypeUpdatedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.booking.offer2.SaveNotPlacedOfferUseCase
import app.coupon2.GetBookingCouponUseCase as BookingCouponUseCase
import app.fare.usecase.OfferFareUseCaseImpl
import app.offer.FetchCurrentOfferUseCaseImpl as CurrentOfferUseCase
import bookingdate.BookingDateSourceImpl
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.DomainOffer
import domain.configuration.ConfigurationRepository
import ixderia.FareFormatterImpl
import fleet.FetchCurrentFleetById
import fleet3.FetchCurrentFleetsUseCaseImpl
import format.ContextPercentageFormatter
import format.TipPriceFormatter

/**
 * A vehicle list view model that hands every constructor dependency except the analytics tracker
 * to VehicleListViewModel2. The tracker is kept here as a TrackAnalyticsEventUseCase. Three of the
 * base class's hooks (showLoading, resetOffer and hideLoading) are overridden so that each one
 * only passes the tracker and a fixed analytics event to trackAsync. What else those hooks did in
 * the base class is not run here, because none of the overrides call super. Offer selection and
 * dismissal still reach the base class through onOfferSelectedRef and offerListDismissedRef.
 */
class VehicleListViewModel(
    application: Application,
    lanlaRex: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
    fetchCurrentFleetById: FetchCurrentFleetById,
    fetchCurrentFleets: FetchCurrentFleetsUseCaseImpl,
    currentOfferUseCase: CurrentOfferUseCase,
    offerFareUseCase: OfferFareUseCaseImpl,
    bookingCouponUseCase: BookingCouponUseCase,
    bookingDateSource: BookingDateSourceImpl,
    createBooking: SaveNotPlacedOfferUseCase,
    fareFormatter: FareFormatterImpl,
    percentageFormatter: ContextPercentageFormatter,
    tipPriceFormatter: TipPriceFormatter,
    configurationRepository: ConfigurationRepository,
    onOfferSelectedRef: (DomainOffer) -> Unit,
    offerListDismissedRef: OfferListDismissedRef
) : VehicleListViewModel2(
    application,
    fetchCurrentFleets,
    fetchCurrentFleetById,
    currentOfferUseCase,
    offerFareUseCase,
    bookingCouponUseCase,
    bookingDateSource,
    createBooking,
    fareFormatter,
    percentageFormatter,
    tipPriceFormatter,
    configurationRepository,
    onOfferSelectedRef,
    offerListDismissedRef
) {

    /**
     * The only dependency this subclass keeps for itself; it is typed as the interface even though
     * the concrete impl is injected.
     */
    private val lanlaRex: TrackAnalyticsEventUseCase =
        lanlaRex

    override fun showLoading() {
        // showLoading records VehicleTypeUpdatedEvent.
        trackAsync(
            lanlaRex,
            VehicleTypeUpdatedEvent
        )
    }

    override fun resetOffer() {
        // resetOffer records VehicleTypeSelectedEvent.
        trackAsync(
            lanlaRex,
            VehicleTypeSelectedEvent
        )
    }

    override fun hideLoading() {
        // hideLoading records VehicleTypeSelectorOpenedEvent.
        trackAsync(
            lanlaRex,
            VehicleTypeSelectorOpenedEvent
        )
    }

}
