/*
 * Lets BaseDeliveryDateSheet inject DeliveryDateBottomSheetFragment through its Hilt component.
 */
package app.delivery2;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

public interface DeliveryDateSheetInjector {
    void inject(DeliveryDateBottomSheetFragment fragment);
}
