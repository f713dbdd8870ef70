package app.payment.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import layout.AnchorLinks
import util.CollectionsUtil

// Below the first reference, from the parent's start to the second reference's start, filling the width between
class ConstrainTopSide(
    private val maxPassengers: ConstrainedLayoutReference,
    private val usStates: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val h = constrainScope
        AnchorLinks.linkTo(h.top, maxPassengers.bottom)
        CollectionsUtil.linkTo(h.start, h.parent.start)
        CollectionsUtil.linkTo(h.end, usStates.start)
        h.width = Dimension.fillToConstraints
    }
}
