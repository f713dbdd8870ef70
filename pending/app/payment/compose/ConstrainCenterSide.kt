/*
 * Constrain block in the same shape as ConstrainBottomSide. It holds a reference to sit under and,
 * when invoked, links both horizontal sides to the parent.
 */
package app.payment.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import layout.AnchorLinks
import util.CollectionsUtil

// Spans the parent's start to end below the reference, filling the width between
class ConstrainCenterSide(private val symbol: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val h = constrainScope
        CollectionsUtil.linkTo(h.start, h.parent.start)
        AnchorLinks.linkTo(h.top, symbol.bottom)
        CollectionsUtil.linkTo(h.end, h.parent.end)
        // fillToConstraints sizes the width to the span between the start and end links set above,
        // so both links are needed for this width.
        h.width = Dimension.fillToConstraints
    }
}
