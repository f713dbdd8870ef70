/*
 * BraneVanActivityContextListener casts the activity's component to this interface to inject it.
 */
package app.viewmodel;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.BraneVanFlowActivity;

public interface BraneVanFlowInjector {
    void injectBraneVanFlowActivity(BraneVanFlowActivity braneVanFlowActivity);
}
