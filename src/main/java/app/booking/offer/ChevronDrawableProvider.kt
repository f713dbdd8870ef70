/*
 * Returns a small down-chevron drawable only for payment items whose cell has a click handler; a
 * null item, null cell or null handler gives null, so no chevron.
 */
package app.booking.offer

import android.graphics.drawable.Drawable
import app.booking.paymentmethods.PaymentMethodItemModel
import app.ui.decor.getContextDrawable
import com.belronex.fleetcars.R

class ChevronDrawableProvider(private val viewModel: OfferViewModelImpl) : (PaymentMethodItemModel?) -> Drawable? {
    override fun invoke(item: PaymentMethodItemModel?): Drawable? =
        if (item?.cellModel?.onClick != null) viewModel.getContextDrawable(R.drawable.ic_chevron_small_down)
        else null
}
