/*
 * Packs the arguments of a FeedbackList call into a (Composer, Int) -> Unit object, so the call
 * can run later with whichever composer is passed to invoke.
 */
package app.rating3

import app.cell.model.RatingFeedbackModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers

internal class ComposableContent(
    private val changedBits: Int,
    private val defaultBits: Int,
    private val modifier: Modifier,
    private val items: List<RatingFeedbackModel>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedBitsComposableFunction: Int) {
        // The Int given to invoke is not passed on; FeedbackList gets the stored bits, with the
        // lowest bit of changedBits set first.
        FeedbackList(
            mixedBits = AppHelpers.updateChangedFlags(changedBits or 1),
            changedBitsComposableFunction = defaultBits,
            modifier = modifier,
            items = items,
            composer = composer,
        )
    }
}
