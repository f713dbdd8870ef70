/*
 * Option row data: drawable resource id, text, badge and click handler, none optional.
 */
package app.cell.model

import androidx.annotation.DrawableRes

data class OptionCellModel(
    @DrawableRes val resourceId: Int,
    val text: String,
    val badge: BadgeModel,
    val onClick: () -> Unit,
)
