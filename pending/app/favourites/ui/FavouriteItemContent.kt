/*
 * Holds the arguments for one FavouriteRow and draws that row when called with a Composer and
 * flags.
 */
package app.favourites.ui

import androidx.compose.runtime.Composer

class FavouriteItemContent(
    private val viewState: FavouriteListItemModel,
    private val index: Int,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The row is skipped only when the composer is skipping and p2 masked by 11 equals 2.
        if ((p2 and 11) != 2 || !p1.skipping) {
            // Forwards the caller's change flags for index and enabled
            FavouriteRow(this.viewState, this.index, this.enabled, p1, (this.changed and 896) or ((this.changed and 112) or 8))
        } else {
            p1.skipToGroupEnd()
        }
    }
}
