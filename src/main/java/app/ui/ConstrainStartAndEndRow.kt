package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies the same constraints as ConstrainStartAndEnd: the item is centered on the reference
 * horizontally, its top is at the parent's top, its width is a fixed 32 dp and its height wraps
 * content.
 */
class ConstrainStartAndEndRow(val reference: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.start)
        scope.end.linkTo(reference.end)
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.value(32.dp)
        scope.height = Dimension.preferredWrapContent
        return Unit
    }
}
