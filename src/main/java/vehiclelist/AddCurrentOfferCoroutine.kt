/*
 * Builds the display model for the offer the user currently has and posts it to offerState. The
 * offer is matched against the view model's vehicles, its coupon and fare are fetched, and the
 * seats, fare, ETA and discount fields are formatted into one OfferCellModel. The currency used
 * for formatting comes from selectedId, so it depends on fetchCurrencyCode having run first.
 */
package vehiclelist

import domain.DomainOffer
import result.Outcome
import app.ui.decor.getFareTypeLabel as getFareTypeText
import app.ui.decor.getPassengersLabel as getSeatsText
import app.ui.decor.getFormattedString as getString
import app.fare.formatFare
import app.tip.TipType as MonetaryAmountType
import app.tips.presentation.amountAsType
import app.offers.OfferCellModel
import fieldmodel.VehicleType as AccessibilityType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.PropertyState

/**
 * When offer is null or its id matches no entry in vehicles, the let block is skipped: nothing is
 * fetched or posted, and the call yields null.
 */
suspend fun VehicleListViewModel2.addCurrentOffer(offer: DomainOffer?) = vehicles?.find { offer?.id == it.id }?.let {

    // A failed coupon fetch leaves coupon null, and then the fare is requested with a null id list
    // instead of the coupon's id.
    val coupon = (analyticsTracker.fetchCoupon() as? Outcome.SuccessOutcome)?.data
    val fare = (bookingStore.fetchFare(it, coupon?.let { listOf(it.id) }) as? Outcome.SuccessOutcome)?.data
    // Only checks that getDate succeeded; the date value itself is unused.
    val isDateSet = navigator.getDate() is Outcome.SuccessOutcome

    val currencyCode = selectedId
    val offerId = it.id
    val name = it.name
    val seats = getSeatsText(it.seats, it.seats.toString())
    val costContentDescriptor = fareFormatter.formatFare(fare, currencyCode).contentDescription.orEmpty()

    // A set date suppresses the ETA, as does a null eta; for example, eta 5 becomes the
    // offers_screen_label_eta text with "5", otherwise the field is blank.
    val eta = if (isDateSet) "" else it.eta?.let { getString(R.string.offers_screen_label_eta, "$it") } ?: ""

    val fareTxt = fareFormatter.formatFare(fare, currencyCode).title
    val fareType = getFareTypeText(getContext(), fare)
    val isAccessible = AccessibilityType.WHEELCHAIR == it.vehicleType

    // Currency discounts go through the price formatter and percentage discounts through the
    // percent formatter after conversion to Int; any other or missing type gives no coupon text.
    val reduction = when (coupon?.discount?.type) {
        MonetaryAmountType.CURRENCY -> priceFormatter.formatPrice(coupon?.discount?.amountAsType, currencyCode)
        MonetaryAmountType.PERCENTAGE -> percentFormatter.formatPercent(coupon?.discount?.amountAsType?.toInt())
        else -> null
    }
    val couponText = reduction?.let { getString(R.string.promo_code_reduction_input, it) }

    offerState.postValue(
        OfferCellModel(
            id = offerId,
            name = name,
            seats = seats,
            fare = fareTxt,
            costContentDescriptor = costContentDescriptor,
            eta = eta,
            fareType = fareType,
            coupon = PropertyState(couponText, !couponText.isNullOrEmpty()),
            isAccessible = isAccessible,
            isBookingFeeApplied = it.isBookingFeeApplied
        )
    )
    clearOffer(0)
}
