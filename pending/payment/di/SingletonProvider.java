/*
 * Returns the single shared PaymentsRuntime instance on every get, after a provided-value check.
 */
package payment.di;

import app.payments.PaymentsRuntime;

import binding.Factory;

import preconditions.BuildersKt;

public final class SingletonProvider implements Factory {
    public static final class SingletonHolder {
        public static final SingletonProvider INSTANCE = new SingletonProvider();
    }

    @Override
    public final Object get() {
        // No new object is created; every caller gets the same runtime.
        PaymentsRuntime paymentsRuntime = PaymentsRuntime.INSTANCE;
        BuildersKt.checkProvided(paymentsRuntime);
        return paymentsRuntime;
    }
}
