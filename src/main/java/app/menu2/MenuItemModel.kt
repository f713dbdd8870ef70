/*
 * Describes one menu entry: icon, text, badge, visibility and an optional click callback.
 */
package app.menu2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.cell.model.BadgeModel

data class MenuItemModel(
    @DrawableRes val icon: Int,
    @StringRes val text: Int,
    val badge: BadgeModel = BadgeModel(),
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null,
)
