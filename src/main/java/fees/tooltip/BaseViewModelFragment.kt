package fees.tooltip

import app.booking.tooltip.TooltipViewModel

// FeesTooltipBottomSheetFragment's base under the name it imports: the Hilt-injected tooltip sheet
typealias BaseViewModelFragment<T> = HiltFeesTooltipFragment<T>
