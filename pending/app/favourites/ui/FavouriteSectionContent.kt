/*
 * Draws one favourite as a FavouriteSwipeableRow, using the stored item, index, enabled state and
 * click callback.
 */
package app.favourites.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class FavouriteSectionContent(
    private val viewState: FavouriteListItemModel,
    private val index: Int,
    private val enabled: Boolean,
    private val onClick: (Int) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored, and the lowest bit of changed is always set before the flags
        // are passed on.
        FavouriteSwipeableRow(this.viewState, this.index, this.enabled, this.onClick, p1, updateChangedFlags(1 or this.changed))
    }
}
