package app.payment.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import layout.AnchorLinks
import util.CollectionsUtil

// Aligned to the parent's top and start, ends at the reference's start and fills the width between
class ConstrainEndSide(private val street: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val h = constrainScope
        AnchorLinks.linkTo(h.top, h.parent.top)
        CollectionsUtil.linkTo(h.start, h.parent.start)
        CollectionsUtil.linkTo(h.end, street.start)
        h.width = Dimension.fillToConstraints
    }
}
