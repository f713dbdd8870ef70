/*
 * Pins a view to the parent's top-start corner and stretches its width to exactly the space before
 * the start of the given chain reference.
 */
package prebooking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainConstraints (
    private val chain: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(chain.start)
        width = Dimension.fillToConstraints
    }
}
