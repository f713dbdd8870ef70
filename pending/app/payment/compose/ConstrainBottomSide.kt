/*
 * Constrain block in the shape Compose ConstraintLayout's constrainAs takes. It holds the
 * reference to place below and applies its links when invoked.
 */
package app.payment.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import layout.AnchorLinks
import util.CollectionsUtil

// Spans the parent's start to end, below the reference
class ConstrainBottomSide(private val state: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    /**
     * Width is left unset here, unlike ConstrainCenterSide.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val h = constrainScope
        CollectionsUtil.linkTo(h.start, h.parent.start)
        CollectionsUtil.linkTo(h.end, h.parent.end)
        AnchorLinks.linkTo(h.top, state.bottom)
    }
}
