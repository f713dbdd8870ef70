/*
 * Singleton predicate that refuses every sheet value change; PrebookingSheet passes it as
 * confirmValueChange.
 */
package app.prebooking

import androidx.compose.material.ModalBottomSheetValue

class HiddenSheetPredicate private constructor() : (ModalBottomSheetValue) -> Boolean {
	override fun invoke(it: ModalBottomSheetValue): Boolean {
		return false
	}

	companion object {
		val INSTANCE = HiddenSheetPredicate()
	}
}
