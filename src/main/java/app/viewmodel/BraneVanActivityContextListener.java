/*
 * On the activity's first context-available callback, gets BraneVanActivityBase's component and
 * injects the activity through BraneVanFlowInjector, guarded by the base's injected flag.
 */
package app.viewmodel;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.coupon.presentation.BraneVanFlowActivity;

public final class BraneVanActivityContextListener implements OnContextAvailableListener {
    /**
     * Typed as the base so the flag and generatedComponent are accessible.
     */
    public final BraneVanActivityBase activity;

    public BraneVanActivityContextListener(BraneVanFlowActivity braneVanFlowActivity) {
        this.activity = braneVanFlowActivity;
    }

    // Injects the activity once, as soon as its context is available.
    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BraneVanActivityBase braneVanActivityBase = this.activity;
        // Any later callback sees the flag already set and returns without injecting.
        if (!braneVanActivityBase.injected) {
            braneVanActivityBase.injected = true;
            ((BraneVanFlowInjector) braneVanActivityBase.generatedComponent()).injectBraneVanFlowActivity((BraneVanFlowActivity) braneVanActivityBase);
        }
    }
}
