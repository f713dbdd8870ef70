/*
 * AddCardFlowContextListener casts the activity's component to this interface to inject it.
 */
package app.payments.cardactions;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public interface AddCardFlowInjector {
    void injectAddCardFlowActivity(AddCardFlowActivity addCardFlowActivity);
}
