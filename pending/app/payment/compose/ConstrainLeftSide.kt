package app.payment.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import layout.AnchorLinks
import util.CollectionsUtil

// Starts at the reference's end, aligned to the parent's top and end
class ConstrainLeftSide(private val text: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        val h = constrainScope
        CollectionsUtil.linkTo(h.start, text.end)
        AnchorLinks.linkTo(h.top, h.parent.top)
        CollectionsUtil.linkTo(h.end, h.parent.end)
    }
}
