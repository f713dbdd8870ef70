/*
 * Adapts DateTimeCard into a (Composer, Int) lambda that forwards both heading strings and the
 * four slot lambdas unchanged, passing the stored flags or-ed with 1 through AppHelpers.mixBits.
 */
package app.ui.prebook2

import androidx.compose.runtime.Composer
import app.compat.AppHelpers

class PreBookingHeaderContent(private val title: String, private val subtitle: String, private val timeContent: (Composer, Int) -> Unit, private val dateContent: (Composer, Int) -> Unit, private val firstButton: (Composer, Int) -> Unit, private val secondButton: (Composer, Int) -> Unit, private val changedFlags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
    DateTimeCard(title, subtitle, timeContent, dateContent, firstButton, secondButton, composer, AppHelpers.mixBits(changedFlags or 1),)
}
}
