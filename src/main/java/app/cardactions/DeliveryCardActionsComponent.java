/*
 * Declares the single entry point that member-injects a
 * DeliveryCreditCardActionsBottomSheetFragment, used by its abstract base on attach.
 */
package app.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.DeliveryCreditCardActionsBottomSheetFragment;

public interface DeliveryCardActionsComponent {
  void inject(
      DeliveryCreditCardActionsBottomSheetFragment deliveryCardActionsBottomSheetFragment);
}
