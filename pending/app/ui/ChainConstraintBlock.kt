/*
 * When invoked on a child's ConstrainScope, this block links the child's start to startRef's end
 * or the parent's start, and its end to endRef's start or the parent's end. It also spans the
 * child between the parent's top and bottom, which centres it vertically.
 */
package app.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import y2.q_2
import y2.v_2

class ChainConstraintBlock(
    private val startEnabled: Boolean,
    private val startRef: ConstrainedLayoutReference,
    private val endEnabled: Boolean,
    private val endRef: ConstrainedLayoutReference,
    private val skipEnd: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        val parent = scope.parent
        val start = when (startEnabled) {
            true -> startRef.end
            false -> parent.start
        }
        val end = when (endEnabled) {
            true -> endRef.start
            false -> parent.end
        }
        scope.start.linkTo(start)
        // With skipEnd true, the end stays unlinked, so only the start edge positions the child
        // horizontally.
        if (!skipEnd) {
            scope.end.linkTo(end)
        }
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        scope.b(v_2(q_2.w))
    }
}
