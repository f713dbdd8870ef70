package listitem

import app.cell.model.PrimaryButtonModel
import cellmodel.CellModel

/** A coupon's row: its id as [data], its discount and expiry as [model], and an optional [button]. */
data class CouponItem(
    val data: String,
    val model: CellModel,
    val button: PrimaryButtonModel?
) : CouponListItem
