package vehiclelist

import android.content.Context
import app.coupon2.BookingCouponSource
import app.fare.usecase.OfferFareUseCase
import domain.DomainOffer
import format.PercentageFormatter

// The names the vehicle list's screen, fragment and current-offer card (AddCurrentOfferCoroutine) use for members that
// VehicleListViewModel2 holds under other names.

val VehicleListViewModel2.fareFormatter get() = settingsRepository

val VehicleListViewModel2.priceFormatter get() = journeyRepository

val VehicleListViewModel2.percentFormatter get() = passengerRepository

fun VehicleListViewModel2.getContext(): Context = getApplication()

/** Shows the current offer's card once its fare is known (0 = idle: neither the loader nor the card's progress). */
fun VehicleListViewModel2.clearOffer(state: Int) = updateState(state)

/** Tracks the opening of the vehicle-type selector (VehicleTypeSelectorOpenedEvent, the subclasses' hideLoading). */
fun VehicleListViewModel2.onVehicleTypeSelectorOpened() = hideLoading()

fun PercentageFormatter.formatPercent(percentage: Int?) = formatPercentage(percentage)

suspend fun BookingCouponSource.fetchCoupon() = getCoupon()

/** The offer's fare with the coupons given, if any. */
suspend fun OfferFareUseCase.fetchFare(offer: DomainOffer, couponIds: List<String>?) = fetchFare(offer, couponIds.orEmpty())
