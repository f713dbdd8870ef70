/*
 * Declares the hook PickupAddressBottomSheetBase calls to inject a PickupAddressFragment.
 */
package app.pickup;

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment;

public interface PickupAddressInjector {
    void injectPickupAddress(PickupAddressFragment fragment);
}
