/*
 * Adapts the shared coupon list view model to choosing a coupon for the current offer.
 * fetchCoupons loads coupons through the selection use case and records the already selected
 * coupon as redeemed. It fails unless an offer fetch succeeds. buildSections then shows the
 * redeemed coupon as a removable banner above the active coupons, and toCouponItem keeps it out of
 * the active list. Choosing a coupon stores it on the IO dispatcher, then dismisses the screen and
 * calls onCompleted. Clearing it stores null and reposts the list.
 */
package app.coupons

import android.app.Application
import app.actions.CouponSelectedFunction
import app.actions.MapMarkerProvider
import app.analytics.events.AddPromoCodeFailedEvent
import app.analytics.events.AddPromoCodeSelectedEvent
import app.analytics.events.AddPromoCodeSucceededEvent
import app.analytics.events.PromoCodeListViewed
import app.analytics2.TrackAnalyticsEventUseCase
import app.cell.model.BannerModel
import app.cell.model.BannerStyle
import app.cell.model.PrimaryButtonModel
import app.coupon.usecase.CouponSelectionUseCase
import app.coupon3.CouponRepositoryImpl
import app.error.AppError
import app.offer.CurrentOfferFetcher
import app.ui.decor.getAppString
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import coupon.CouponListViewModelImpl
import coupon2.SetCurrentSelectedCouponUseCase
import coupon3.DomainCoupon
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.TipPriceFormatter
import kotlinx.coroutines.launch
import listitem.BannerItem
import listitem.CouponItem
import listitem.CouponListItem
import listitem.EmptyStateItem
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope

class OfferCouponListViewModel(
    application: Application,
    couponRepository: CouponRepositoryImpl,
    dateFormatter: format.DateTimeFormatter2,
    amountFormatter: ContextPercentageFormatter,
    discountFormatter: TipPriceFormatter,
    mapMarkerProvider: MapMarkerProvider,
    val analytics: TrackAnalyticsEventUseCase,
    val navigator: CouponSelectionUseCase,
    val couponRepository2: SetCurrentSelectedCouponUseCase,
    val lanlaRex: CurrentOfferFetcher,
    configurationRepository: ConfigurationRepository,
    val onCompleted: CouponSelectedFunction,
) : CouponListViewModelImpl(application, couponRepository, dateFormatter, amountFormatter, discountFormatter, configurationRepository, mapMarkerProvider) {

    /**
     * After each fetch this holds at most one coupon, the selected one if there is one. Removing a
     * coupon from here stops toCouponItem from hiding it.
     */
    var redeemedCoupons: MutableList<DomainCoupon> = ArrayList()

    override fun toCouponItem(coupon: DomainCoupon): CouponItem? {
        // Returning null keeps a redeemed coupon out of the active list, and the match depends on
        // DomainCoupon equality.
        if (redeemedCoupons.contains(coupon)) {
            return null
        }
        val buildDiscountText = buildDiscountText(coupon)
        val buildExpiryDescription = buildExpiryDescription(coupon)
        val cellModel = CellModel(title = buildDiscountText, subtitle = buildExpiryDescription)
        val appString = getAppString(this, R.string.promo_code_redeem_cta)
        // The click looks the coupon up again by id in the current coupons list. If that list no
        // longer holds it, nothing is stored and the screen stays open.
        val function0: () -> Unit = {
            val couponId = coupon.couponId
            coupons.firstOrNull { it.couponId == couponId }
                ?.let { domainCoupon ->
                    viewModelScope.launch(Dispatchers.IO) {
                        couponRepository2.setCurrentSelectedCoupon(domainCoupon)
                    }.invokeOnCompletion {
                        // This runs on any completion of the job, whether the write finished,
                        // failed or was cancelled.
                        requestDismiss()
                    }
                }
        }
        val primaryButtonModel = PrimaryButtonModel(appString, onClick = function0)
        return CouponItem(coupon.couponId, cellModel, primaryButtonModel)
    }

    suspend fun hasValidCurrentOffer(): Boolean {
        // Only a SuccessOutcome counts as valid, and any other outcome gives false.
        val error = lanlaRex.fetchOffer("")
        if (error is SuccessOutcome) {
            return true
        }
        return false
    }

    fun dismissErrors() {
        trackAsync(analytics, PromoCodeListViewed)
    }

    override suspend fun fetchCoupons(): Outcome<List<DomainCoupon>> {
        val error = navigator.fetchCoupons()
        return when (error) {
            is SuccessOutcome -> {
                // The redeemed list is replaced before the offer check, so it changes even when
                // that check then turns the result into an error.
                redeemedCoupons = listOfNotNull(error.data.selected).toMutableList()
                if (hasValidCurrentOffer()) {
                    SuccessOutcome(error.data.paymentMethodsList)
                } else {
                    ErrorOutcome(AppError(message = "No current fleet selected"))
                }
            }
            is ErrorOutcome -> error
        }
    }

    /**
     * Each of these three overrides only sends one analytics event.
     */
    override fun onConfirm() {
        trackAsync(analytics, AddPromoCodeFailedEvent)
    }

    override fun onDismiss() {
        trackAsync(analytics, AddPromoCodeSelectedEvent)
    }

    override fun onRetry() {
        trackAsync(analytics, AddPromoCodeSucceededEvent)
    }

    override fun buildSections(): ArrayList<CouponListItem> {
        val sections = ArrayList<CouponListItem>()
        // Sections come out in this order: the redeemed header, then either an empty-state row or
        // one alert banner per redeemed coupon, then the active header and the active items. For
        // example, one selected coupon gives header, banner, header, then the active items without
        // that coupon.
        sections.add(createSectionHeader(getAppString(this, R.string.promo_code_redeemed_section_subtitle)))

        if (redeemedCoupons.isEmpty()) {
            val emptyText = getAppString(this, R.string.promo_code_redeemed_section_empty_state)
            sections.add(EmptyStateItem(emptyText))
        } else {
            val items = redeemedCoupons.map { coupon ->
                val buildDiscountText = buildDiscountText(coupon)
                val buildExpiryDescription = buildExpiryDescription(coupon)
                // The clear icon removes the coupon from the list at once. It then stores null as
                // the selection in the background and reposts the list when that write completes.
                val function0: () -> Unit = {
                    redeemedCoupons.remove(coupon)
                    viewModelScope.launch(Dispatchers.IO) {
                        couponRepository2.setCurrentSelectedCoupon(null)
                    }.invokeOnCompletion {
                        postCouponList()
                    }
                }
                val cellModel = CellModel(
                    title = buildDiscountText,
                    subtitle = buildExpiryDescription,
                    startIcon = IconModel(resourceId = R.drawable.ic_gift),
                    endIcon = IconModel(resourceId = R.drawable.ic_clear, onClick = function0)
                )
                BannerItem(BannerModel(cellModel, BannerStyle.Alert))
            }
            sections.addAll(items)
        }

        sections.add(createSectionHeader(getAppString(this, R.string.active_promo_codes_title)))
        sections.addAll(buildCouponItems())
        return sections
    }

    override fun requestDismiss() {
        // The base dismissal runs first, and only then is the onCompleted callback invoked.
        super.requestDismiss()
        onCompleted()
    }

    // The screen closes as a dismissal does (the fragment's cancel)
    fun requestCloseScreen() = requestDismiss()
}
