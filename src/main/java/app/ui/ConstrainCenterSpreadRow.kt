package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies the same constraints as ConstrainCenterSpread: the item is centered horizontally between
 * the parent's edges, its top sits under the reference, its bottom is at the parent's bottom, its
 * width wraps content and its height fills the gap.
 */
class ConstrainCenterSpreadRow(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.wrapContent
        scope.height = Dimension.fillToConstraints
        return Unit
    }
}
