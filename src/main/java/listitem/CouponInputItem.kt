package listitem

import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel

/** The promo-code input and the button that adds the code. */
data class CouponInputItem(
    val inputField: InputFieldModel,
    val button: PrimaryButtonModel?
) : CouponListItem
