/*
 * Composable body that shows the pickup address suggestions held in the fragment's view model.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import addressSuggestions.AddressSuggestions
import androidx.compose.runtime.Composer

class PickupAddressContent(val fragment: PickupAddressFragment) : Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		// It draws the suggestions unless the change flags report nothing changed and the composer
		// may skip, in which case it jumps to the group end.
		if ((changed and 0x000000b ) != 2 || !composer.skipping ) {
		val changedFlags = 8
		AddressSuggestions(PickupAddressFragment.getViewModel(fragment).addressSearchState.suggestions, null, composer, changedFlags, 2)
	}
		else {
			composer.skipToGroupEnd()
		}
	}
}
