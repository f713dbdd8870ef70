/*
 * Packs the screen's state into a composable-style callback: the constructor captures every value
 * RatingStateContent needs, and each invoke hands them on with the supplied Composer.
 */
package app.rating3

import androidx.compose.runtime.Composer
import app.compat.AppHelpers
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.RatingBarModel
import app.cell.model.RatingFeedbackModel

class RatingScreenContentLambda(
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val message: String,
    private val rating: RatingBarModel,
    private val commentState: InputFieldModel,
    private val feedbacks: List<RatingFeedbackModel>,
    private val buttonState: PrimaryButtonModel,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The caller's changed argument is not used; the stored changedFlags gets its lowest bit set
     * by or 0b1 and goes through AppHelpers.mixBits, while defaultFlags passes unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        RatingStateContent(
            isEnabled = isEnabled,
            isLoading = isLoading,
            message = message,
            rating = rating,
            commentState = commentState,
            feedbacks = feedbacks,
            buttonState = buttonState,
            composer = composer,
            changedFlags = AppHelpers.mixBits(changed = changedFlags or 0b1),
            defaultFlags = defaultFlags
        )
    }
}
