/*
 * Payment method row wrapping a CellModel, unselected by default, with an optional icon; it is
 * also an offer cell item.
 */
package app.booking.paymentmethods

import android.graphics.drawable.Drawable
import app.offers.OfferCellItem
import cellmodel.CellModel

data class PaymentMethodItemModel(val cellModel: CellModel, override val isSelected: Boolean = false,
                                  val iconDrawable: Drawable? = null
)
    : PaymentMethodItem, OfferCellItem
