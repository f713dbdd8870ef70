/*
 * Connects the activity's context-available callback to Hilt. The first callback takes
 * AddCardFlowActivityBase's component and injects the activity through AddCardFlowInjector.
 */
package app.payments.cardactions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

public final class AddCardFlowContextListener implements OnContextAvailableListener {
    /**
     * Typed as the base class so the listener can read and set its injected flag.
     */
    public final AddCardFlowActivityBase activity;

    public AddCardFlowContextListener(AddCardFlowActivity addCardFlowActivity) {
        this.activity = addCardFlowActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        AddCardFlowActivityBase addCardFlowActivityBase = this.activity;
        // The flag lives on the activity, so later callbacks find it set and skip injection.
        if (!addCardFlowActivityBase.injected) {
            addCardFlowActivityBase.injected = true;
            ((AddCardFlowInjector) addCardFlowActivityBase.generatedComponent()).injectAddCardFlowActivity((AddCardFlowActivity) addCardFlowActivityBase);
        }
    }
}
