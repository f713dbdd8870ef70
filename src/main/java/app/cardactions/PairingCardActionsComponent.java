/*
 * Declares the single entry point that member-injects a
 * PairingCreditCardActionsBottomSheetFragment, used by its abstract base on attach.
 */
package app.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

public interface PairingCardActionsComponent {
  void inject(PairingCreditCardActionsBottomSheetFragment pairingCardActionsBottomSheetFragment);
}
