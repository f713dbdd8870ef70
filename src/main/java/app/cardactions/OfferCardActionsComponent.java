/*
 * Declares the single entry point that member-injects an OfferCreditCardActionsBottomSheetFragment
 * on attach.
 */
package app.cardactions;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment;

public interface OfferCardActionsComponent {
  void inject(OfferCreditCardActionsBottomSheetFragment offerCardActionsBottomSheetFragment);
}
