/*
 * Composable that draws the menu button as a ChipModel with a menu icon and an accessibility
 * label. On click it opens the menu through MenuActionHandler.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.cell.model.BadgeModel
import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import app.ui.renderModel
import com.belronex.fleetcars.R

class MenuBarContent(
    private val activity: BookingActivity,
    private val menuState: MutableState<BadgeModel?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading menuState.value during composition recomposes this when the badge changes. A
        // null badge falls back to a default BadgeModel().
        renderModel(
            model = ChipModel(
                image = DrawableResourceImageModel(activity.getString(R.string.menu_button_accessibility), R.drawable.ic_menu),
                onClick = MenuActionHandler(
                    activity
                ),
                badge = menuState.value ?: BadgeModel()
            ),
            padding = true,
        )
    }
}
