/*
 * Lets BaseDeliveryOrderFragment inject DeliveryOrderFragment through its Hilt component.
 */
package app.delivery2;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryOrderFragment;

public interface DeliveryOrderInjector {
    void inject(DeliveryOrderFragment fragment);
}
