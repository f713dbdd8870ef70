/*
 * CreditCardActionsFragmentBase casts its component to this interface to inject the bottom sheet
 * on attach.
 */
package app.payments.cardactions;

import com.belronex.passengerapp.presentation.screens.payments.presentation.CreditCardActionsBottomSheetFragment;

public interface CreditCardActionsInjector {
    void injectCreditCardActionsBottomSheet(CreditCardActionsBottomSheetFragment creditCardActionsBottomSheetFragment);
}
