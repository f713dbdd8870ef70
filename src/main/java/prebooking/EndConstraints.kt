/*
 * Pins a view to its parent's top and end edges, leaving its width unconstrained.
 */
package prebooking

import androidx.constraintlayout.compose.ConstrainScope

object EndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) = with(scope) {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
