/*
 * Concrete coupon list that fetches active coupons through ActiveCouponsUseCase and shows them
 * under a single section header. The three hooks the base calls around applying a code each send
 * an analytics event: selected before the request, succeeded after a success and failed after an
 * error.
 */
package coupon

import android.app.Application
import app.actions.DismissCouponsRef
import app.analytics.AddPromoCodeFailedEvent
import app.analytics.AddPromoCodeSelectedEvent
import app.analytics.AddPromoCodeSucceededEvent
import app.analytics.PromoCodesDashboardViewedEvent
import listitem.CouponListItem as ListItem
import app.coupon.usecase.ActiveCouponsUseCase
import app.coupon3.CouponRepository
import app.ui.decor.getAppString
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.DateTimeFormatter2
import format.TipPriceFormatter
import app.analytics2.TrackAnalyticsEventUseCase

class DefaultCouponListViewModel(
    application: Application,
    couponRepository: CouponRepository,
    dateFormatter: DateTimeFormatter2,
    amountFormatter: ContextPercentageFormatter,
    discountFormatter: TipPriceFormatter,
    dismissAction: DismissCouponsRef,
    private val analytics: TrackAnalyticsEventUseCase,
    private val activeCoupons: ActiveCouponsUseCase,
    configurationRepository: ConfigurationRepository
) : CouponListViewModelImpl(
    application = application,
    couponRepository = couponRepository,
    dateFormatter = dateFormatter,
    amountFormatter = amountFormatter,
    discountFormatter = discountFormatter,
    configurationRepository = configurationRepository,
    dismissAction = dismissAction
) {

    /**
     * Only sends the dashboard viewed analytics event; it does not navigate.
     */
    fun navigateOnEvent() =
        trackAsync(analytics, PromoCodesDashboardViewedEvent)

    override suspend fun fetchCoupons() =
        activeCoupons.fetchCoupons()

    override fun onConfirm() =
        trackAsync(analytics, AddPromoCodeFailedEvent)

    override fun onDismiss() =
        trackAsync(analytics, AddPromoCodeSelectedEvent)

    override fun onRetry() =
        trackAsync(analytics, AddPromoCodeSucceededEvent)

    /**
     * Overrides couponItems directly rather than buildSections. It returns one header for active
     * codes followed by an item for each stored coupon, rebuilt on every read, so the list
     * reflects the coupons and currency code at that moment.
     */
    override val couponItems: ArrayList<ListItem>
        get() = arrayListOf<ListItem>().apply {
            add(createSectionHeader(descriptionText = getAppString(R.string.active_promo_codes_title)))
            addAll(buildCouponItems())
        }
}
