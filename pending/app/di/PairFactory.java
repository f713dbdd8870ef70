/*
 * Factory that, on every get call, asks two providers for string suppliers, first then second, and
 * wraps both in a new StringSuppliers.Pair. The providers are kept as given and queried again on
 * each call.
 */
package app.di;

import inject.Factory;
import inject.InstanceProvider;

import kotlin.jvm.functions.Function0;

import provider.Provider;

public final class PairFactory implements Factory {
    public final Provider<Function0<String>> firstProvider;
    public final Provider<Function0<String>> secondProvider;

    public PairFactory(
            InstanceProvider firstInstanceProvider,
            InstanceProvider secondInstanceProvider
    ) {
        this.firstProvider = firstInstanceProvider;
        this.secondProvider = secondInstanceProvider;
    }

    @Override
    public final Object get() {
        // Neither supplier is invoked here; the pair receives the suppliers themselves.
        Function0<String> firstSupplier = this.firstProvider.get();
        Function0<String> secondSupplier = this.secondProvider.get();
        return new StringSuppliers.Pair(firstSupplier, secondSupplier);
    }
}
