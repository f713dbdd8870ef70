/*
 * Holds a modifier and a PrimaryButtonModel and, when invoked, passes them to RatingTextField as
 * its state, with the stored changedFlags given its lowest bit and run through AppHelpers.mixBits.
 */
package app.rating3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compat.AppHelpers
import app.cell.model.PrimaryButtonModel

class SubmitButtonLambda(
    private val changedFlags: Int,
    private val flags: Int,
    private val modifier: Modifier,
    private val buttonState: PrimaryButtonModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        RatingTextField(
            modifier = modifier,
            state = buttonState,
            composer = composer,
            changedFlags = AppHelpers.mixBits(changed = changedFlags or 0b1),
            defaultFlags = flags
        )
    }
}
