/*
 * Stateless singleton constraint block that pins an item to the parent's start, end and bottom,
 * leaving its top unconstrained.
 */
package app.prebooking

import androidx.constraintlayout.compose.ConstrainScope

class SimpleConstraintLambda private constructor() : (ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) {
		val parent = constrainScope.parent
		constrainScope.start.linkTo(parent.start)
		constrainScope.end.linkTo(parent.end)
		constrainScope.bottom.linkTo(parent.bottom)
	}

	companion object {
		/**
		 * One shared instance is enough because the block holds no state.
		 */
		val INSTANCE = SimpleConstraintLambda()
	}
}
