/*
 * Declares the call by which the fragment component injects the add-card flow's card fragment.
 */
package payments;

import com.belronex.passengerapp.presentation.screens.payments.AddCardFlowAddCardFragment;

public interface AddCardFlowAddCardInjector {
    void injectAddCardFlowAddCardFragment(AddCardFlowAddCardFragment addCardFlowAddCardFragment);
}
