/*
 * Injection entry point: the fragment's generated component is cast to this type to inject a
 * FeesTooltipBottomSheetFragment.
 */
package fees.tooltip;

import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment;

public interface FeesTooltipInjector {
    void injectFeesTooltip(FeesTooltipBottomSheetFragment feesTooltipBottomSheetFragment);
}
