/*
 * Wraps OfferContent's arguments in a callable that takes a Composer and an Int, so OfferContent
 * can be invoked again later with the same models and flags.
 */
package app.booking.offer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers
import app.booking.paymentmethods.PaymentMethodItemModel
import app.cell.model.BannerModel
import app.cell.model.OptionCellModel
import app.cell.model.PrimaryButtonModel
import app.offers.OfferCellModel

internal class OfferScreenComposable(
    val modifier: Modifier,
    val items: List<OptionCellModel>,
    val screenState: BannerModel,
    val callbacks: OfferCellModel,
    val summary: PaymentMethodItemModel,
    val details: PrimaryButtonModel,
    val changedFlags: Int,
    val defaultsFlags: Int
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p0: Composer?, p1: Int) {
        // The incoming Int is not passed on. The captured changedFlags has its lowest bit set and
        // goes through AppHelpers.mixBits, while defaultsFlags is passed unchanged.
        OfferContent(
            modifier,
            items,
            screenState,
            callbacks,
            summary,
            details,
            p0,
            AppHelpers.mixBits(changedFlags or 1),
            defaultsFlags
        )
    }}
