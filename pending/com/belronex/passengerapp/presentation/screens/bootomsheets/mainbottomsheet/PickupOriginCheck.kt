/*
 * Predicate that is true only for the PICKUP origin of the main bottom sheet.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

object PickupOriginCheck : Function1<MainBottomSheetState.Origin, Boolean> {
	override fun invoke(origin: MainBottomSheetState.Origin): Boolean {
		return origin == MainBottomSheetState.Origin.PICKUP
	}
}
