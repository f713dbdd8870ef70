/*
 * Constraint block that spans the parent's width and runs from the parent's top down to the top of
 * the given reference, so the item sits directly above that reference.
 */
package app.prebooking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintSetLambda(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) {
		val parent = constrainScope.parent
		constrainScope.start.linkTo(parent.start)
		constrainScope.end.linkTo(parent.end)
		constrainScope.top.linkTo(parent.top)
		val it = reference.top
		constrainScope.bottom.linkTo(it)
		// fillToConstraints makes the width match the start-to-end span rather than the content.
		constrainScope.width = Dimension.fillToConstraints
	}
}
