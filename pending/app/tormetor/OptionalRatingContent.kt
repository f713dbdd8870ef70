/*
 * Shows the rating only when one was captured. A null rating produces no content at all.
 */
package app.tormetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class OptionalRatingContent(
    private val rating: Int?,
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (rating != null) {
            Rating(rating, composer, 0)
        }
    }
}
