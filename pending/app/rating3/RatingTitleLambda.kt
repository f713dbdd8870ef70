/*
 * Captures a modifier and text and, when invoked with a Composer, renders them through
 * RatingSectionTitle, setting the lowest bit of the stored changedFlags before AppHelpers.mixBits.
 */
package app.rating3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers

class RatingTitleLambda(
    private val changedFlags: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        RatingSectionTitle(
            modifier = modifier,
            text = text,
            composer = composer,
            changedFlags = AppHelpers.mixBits(changed = changedFlags or 0b1),
            defaultFlags = flags
        )
    }
}
