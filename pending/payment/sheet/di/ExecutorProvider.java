/*
 * Factory that takes the pu.k_2 it is built with as a Provider of pu.j_2, and returns that
 * provider's value after a Kotlin null check. PaymentSheetComponent caches its result as
 * requestExecutor.
 */
package payment.sheet.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class ExecutorProvider implements Factory {
    public final Provider<pu.j_2> executor;

    public ExecutorProvider(pu.k_2 executor) {
        this.executor = executor;
    }

    @Override
    public final Object get() {
        pu.j_2 executor = this.executor.get();
        int moduleInit = gv.h_2.a;
        Intrinsics.checkNotNullParameter(executor, "executor");
        return executor;
    }
}
