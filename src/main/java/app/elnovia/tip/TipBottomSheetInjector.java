/*
 * HiltTipBottomSheetFragment casts the result of a() to this to inject TipBottomSheetFragment.
 */
package app.elnovia.tip;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet.TipBottomSheetFragment;

public interface TipBottomSheetInjector {
    void inject(TipBottomSheetFragment tipBottomSheetFragment);
}
