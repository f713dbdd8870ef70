/*
 * Maps a payment method item to an optional trailing drawable. It returns the arrow-down drawable
 * whenever the item's cell model has an onClick, and null otherwise.
 */
package app.pairing.finalization

import android.graphics.drawable.Drawable
import app.booking.paymentmethods.PaymentMethodItemModel
import app.ui.decor.getContextDrawable
import com.belronex.fleetcars.R

class DriverDrawableMapper(
    private val viewModel: PairingFinalizationViewModel
) : (PaymentMethodItemModel?) -> Drawable?{

    override fun invoke(model: PaymentMethodItemModel?): Drawable? {
        // A null model, a null cellModel or a null onClick all end in the null branch.
        var drawable = model?.cellModel?.onClick
        return if(drawable != null) {
            viewModel.getContextDrawable(R.drawable.ic_arrow_down)
        } else {
            null
        }

    }
}
