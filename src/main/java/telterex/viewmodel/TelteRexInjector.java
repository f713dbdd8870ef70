/*
 * The fragment's generated component is cast to this interface to inject the delivery
 * payment-method sheet.
 */
package telterex.viewmodel;

import com.belronex.passengerapp.presentation.screens.delieryorder.payment.DeliveryPaymentMethodListBottomSheetFragment;

public interface TelteRexInjector {
    void injectDeliveryPaymentMethodList(DeliveryPaymentMethodListBottomSheetFragment fragment);
}
