/*
 * Listener that asks the shared view model to expand when the sheet becomes BOTTOMSHEET_EXTENDED;
 * it ignores every other sheet value.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

class SheetExtendedListener(val fragment: PickupAddressFragment) : Function1<MainBottomSheetState.Sheet, Unit> {
	override fun invoke(sheet: MainBottomSheetState.Sheet) {
		if (sheet == MainBottomSheetState.Sheet.BOTTOMSHEET_EXTENDED) {
			fragment.getSharedViewModel().expand()
		}
	}
}
